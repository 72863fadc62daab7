/*
 * Adapter that renders sign-up options as cards and diffs lists with SignUpOptionDiffCallback.
 * Each bind sets the outline color, the icon, two texts and a new click handler.
 */
package app.signup.option

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.CardInfoBinding
import androidx.core.content.ContextCompat
import app.signup.holder.SignUpOptionClickLambda
import app.signup.holder.SignUpOptionViewHolder
import app.ui.setOnSingleClick
import app.ui.signup.SignUpOptionDiffCallback
import com.solrolio.R
import com.solrolio.entity.signup.SignUpOption
import com.solrolio.view.fragment.auth.signup.OptionSelectHandler

/**
 * RecyclerView adapter responsible for rendering [SignUpOption] items.
 *
 * The [selectedOption] is drawn with a highlighted outline. Each
 * [SignUpOptionViewHolder] receives [onOptionClick] for its click handling.
 */
class SignUpOptionAdapter(private val onOptionClick: OptionSelectHandler) :
    ListAdapter<SignUpOption, SignUpOptionViewHolder>(SignUpOptionDiffCallback()) {

    /**
     * Compared by reference in onBindViewHolder, so only this exact instance is highlighted, not
     * an equal copy. Assigning it does not redraw rows; a row shows the new value only when it is
     * next bound.
     */
    var selectedOption: SignUpOption? = null

    /**
     * attachToParent is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpOptionViewHolder =
        SignUpOptionViewHolder(
            CardInfoBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            onOptionClick
        )

    override fun onBindViewHolder(holder: SignUpOptionViewHolder, position: Int) {
        val item = getItem(position)
        // Example: a non-null selectedOption that is the same object as getItem(position) gives
        // brandPrimary; null or any other instance gives brandGray.
        val backstroke = if (selectedOption === item) {
            R.color.brandPrimary
        } else {
            R.color.brandGray
        }
        holder.binding.rootView.setStrokeColor(ContextCompat.getColorStateList(
            holder.binding.rootView.context,
            backstroke
        ))
        holder.binding.iconView.setImageResource(item.iconRes)
        // The title resource goes into valueText and the description resource into titleText.
        holder.binding.valueText.setText(item.titleRes)
        holder.binding.titleText.setText(item.descriptionRes)
        // A new handler that holds this holder and item is set on every bind, replacing the one
        // left from the row's previous item.
        holder.binding.rootView.setOnSingleClick(SignUpOptionClickLambda(holder, item))
    }
}
