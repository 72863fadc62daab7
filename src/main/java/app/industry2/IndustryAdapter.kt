/*
 * Shows IndustryAdapterWrapper items as selectable cards and diffs list updates with
 * IndustryDiffCallback. onCreateViewHolder inflates each row and wraps its card, icon and title
 * views in a CardImageBinding2. onBindViewHolder then fills those views from the wrapper's
 * industry, styles the row by its checked flag, and attaches a click listener that holds the
 * wrapper, the holder and onSelectionChange.
 */
package app.industry2

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.binding.CardImageBinding2
import app.industry.IndustryDiffCallback
import app.industry.adapter.IndustryItemClickListener
import app.industry.adapter.IndustryViewHolder
import androidx.viewbinding.ViewBindings
import com.solrolio.entity.industry.IndustryAdapterWrapper
import com.solrolio.view.fragment.profile.edit.IndustriesSubmitAction
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import util.ViewInflater

class IndustryAdapter(
    val onSelectionChange: IndustriesSubmitAction
) : ListAdapter<IndustryAdapterWrapper, RecyclerView.ViewHolder>(IndustryDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an IndustryViewHolder for every view
        // type.
        val industryHolder = holder as IndustryViewHolder
        val wrapper = getItem(position)
        // Reports selection changes back through this adapter
        val binding = industryHolder.binding
        binding.tvText.setText(wrapper.industry.nameRes)
        binding.icon.setImageResource(wrapper.industry.iconRes)
        // The style is set on every bind, so a recycled holder never keeps the checked look of the
        // item it showed before.
        industryHolder.updateSelectionStyle(wrapper.isChecked)
        // A new listener replaces the previous one on each bind, so clicks always report the
        // wrapper now at this position.
        binding.root.setOnClickListener(IndustryItemClickListener(wrapper, industryHolder, onSelectionChange))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, 2131558658, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131362351
        // Views are looked up in the order card, icon, title, and missingId is advanced before
        // each lookup so the exception names the first one not found.
        val card = ViewBindings.findChildViewById(view, 2131362351) as MaterialCardView?
        if (card != null) {
            missingId = 2131363108
            val icon = ViewBindings.findChildViewById(view, 2131363108) as AppCompatImageView?
            if (icon != null) {
                missingId = 2131363109
                val title = ViewBindings.findChildViewById(view, 2131363109) as MaterialTextView?
                if (title != null) {
                    // The root view is cast to ConstraintLayout, and a root of any other type
                    // throws ClassCastException here.
                    val binding = CardImageBinding2(view as ConstraintLayout, card, icon, title)
                    return IndustryViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
