package travel.time.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioCardBinding
import app.binding.RadioRowBinding
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton
import app.ui.setTextOrHide
import androidx.viewbinding.ViewBindings
import com.solrolio.entity.travelTime.TravelTimeUiEntity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import traveltime.TravelTimeClickLambda
import traveltime.TravelTimeViewHolder
import ui.traveltime.TravelTimeItemClickLambda
import ui.traveltime2.TravelTimeDiffCallback

/**
 * viewType is fixed per adapter instance: 0 builds radio rows and any other value builds project
 * cards. The viewType passed to onCreateViewHolder is ignored.
 */
class TravelTimeAdapter(
    private val viewType: Int,
    private val onItemClick: (TravelTimeUiEntity) -> Unit
) : ListAdapter<TravelTimeUiEntity, RecyclerView.ViewHolder>(TravelTimeDiffCallback()) {

    /**
     * Inflates the layout for this adapter's viewType and pulls its required children. A missing
     * child throws through requireChildView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (this.viewType) {
            0 -> {
                val view = layoutInflater.inflate(2131558720, parent, false)
                val travelTimeNameTv: MaterialTextView = requireChildView(view, 2131364112)
                val travelTimeContainer: LinearLayout = requireChildView(view, 2131364114)
                val travelTimeRadioButton: MaterialRadioButton = requireChildView(view, 2131364115)
                val traverTimeDescriptionTv: MaterialTextView = requireChildView(view, 2131364122)
                TravelTimeViewHolder(
                    minWidth,
                    RadioRowBinding(
                        view as ConstraintLayout,
                        travelTimeNameTv,
                        travelTimeContainer,
                        travelTimeRadioButton,
                        traverTimeDescriptionTv
                    ),
                    onItemClick
                )
            }
            else -> {
                val view = layoutInflater.inflate(2131558648, parent, false)
                val projectNameTv: MaterialTextView = requireChildView(view, 2131363641)
                val travelTimeNameTv: MaterialTextView = requireChildView(view, 2131364112)
                val travelTimeRadioButton: MaterialRadioButton = requireChildView(view, 2131364115)
                val traverTimeDescriptionTv: MaterialTextView = requireChildView(view, 2131364122)
                ui.traveltime.TravelTimeViewHolder(
                    RadioCardBinding(
                        view as MaterialCardView,
                        projectNameTv,
                        travelTimeNameTv,
                        travelTimeRadioButton,
                        traverTimeDescriptionTv
                    ),
                    onItemClick
                )
            }
        }
    }

    /**
     * Holders of any other type are left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TravelTimeViewHolder -> {
                val item = getItem(position)
                val binding = holder.binding
                binding.travelTimeNameTv.setText(item.type.nameStrRes)
                binding.traverTimeDescriptionTv.setText(item.type.descriptionStrRes)
                binding.travelTimeContainer.minimumWidth = holder.minWidth
                binding.travelTimeRadioButton.isChecked = item.isSelected
                // Only the radio button takes clicks here. The listener is replaced on every bind,
                // so a recycled row reports its current item.
                binding.travelTimeRadioButton.setOnSingleClickButton(TravelTimeClickLambda(holder, item))
            }
            is ui.traveltime.TravelTimeViewHolder -> {
                val item = getItem(position)
                val relatedProjectName = item.relatedProjectName
                val binding = holder.binding
                binding.travelTimeNameTv.setText(item.type.nameStrRes)
                binding.traverTimeDescriptionTv.setText(item.type.descriptionStrRes)
                binding.travelTimeRadioButton.isChecked = item.isSelected
                binding.projectNameTv.setTextOrHide(relatedProjectName)
                // The description is only shown when no project is related
                binding.traverTimeDescriptionTv.isVisible = relatedProjectName.isNullOrEmpty()
                // Card rows take clicks on the whole card rather than on the radio button.
                binding.root.setOnSingleClick(TravelTimeItemClickLambda(holder, item))
            }
        }
    }

    /**
     * Minimum width in pixels applied to each radio row's container. The default of 0 sets no
     * minimum.
     */
    var minWidth: Int = 0

    // Finds a required child of an inflated layout, failing with the view's resource name when it is missing
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
