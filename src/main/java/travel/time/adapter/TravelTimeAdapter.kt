/*
 * Shows travel time options in a RecyclerView, in one of two row styles that the constructor's
 * viewType fixes for the whole adapter. ListAdapter diffs submitted lists with
 * TravelTimeDiffCallback. onCreateViewHolder inflates the layout and assembles its binding by
 * hand, and onBindViewHolder chooses how to fill a row by the holder's class. Every row reports
 * taps with its entity through the onItemClick callback.
 */
package travel.time.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioCardBinding2
import app.binding.RadioRowBinding2
import com.solrolio.R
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

class TravelTimeAdapter(
    private val viewType: Int,
    private val onItemClick: (TravelTimeUiEntity) -> Unit
) : ListAdapter<TravelTimeUiEntity, RecyclerView.ViewHolder>(TravelTimeDiffCallback()) {

    /**
     * The viewType parameter that RecyclerView passes is ignored. this.viewType picks the layout,
     * so 0 gives plain radio rows and any other value, for example 1, gives project cards at every
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (this.viewType) {
            0 -> {
                // Each child is looked up before the binding is built, so a layout missing one of
                // these IDs fails here with the resource name.
                val view = layoutInflater.inflate(R.layout.item_travel_time, parent, false)
                val travelTimeNameTv: MaterialTextView = requireChildView(view, R.id.travelTimeNameTv)
                val travelTimeContainer: LinearLayout = requireChildView(view, R.id.travelTimeContainer)
                val travelTimeRadioButton: MaterialRadioButton = requireChildView(view, R.id.travelTimeRadioButton)
                val traverTimeDescriptionTv: MaterialTextView = requireChildView(view, R.id.travelTimeDescriptionTv)
                // minWidth is copied as an Int here, so changing it later affects only holders
                // created afterwards.
                TravelTimeViewHolder(
                    minWidth,
                    RadioRowBinding2(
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
                val view = layoutInflater.inflate(R.layout.item_project_travel_time, parent, false)
                val projectNameTv: MaterialTextView = requireChildView(view, R.id.projectNameTv)
                val travelTimeNameTv: MaterialTextView = requireChildView(view, R.id.travelTimeNameTv)
                val travelTimeRadioButton: MaterialRadioButton = requireChildView(view, R.id.travelTimeRadioButton)
                val traverTimeDescriptionTv: MaterialTextView = requireChildView(view, R.id.travelTimeDescriptionTv)
                ui.traveltime.TravelTimeViewHolder(
                    RadioCardBinding2(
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
     * Both holder classes share a simple name, so the second branch names the ui.traveltime class
     * in full. A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TravelTimeViewHolder -> {
                val item = getItem(position)
                val binding = holder.binding
                binding.labelText.setText(item.type.nameStrRes)
                binding.valueText.setText(item.type.descriptionStrRes)
                binding.optionGroup.minimumWidth = holder.viewType
                binding.radioButton.isChecked = item.isSelected
                // In this style only the radio button takes taps. Its listener is rebuilt with the
                // current item on each bind.
                binding.radioButton.setOnSingleClickButton(TravelTimeClickLambda(holder, item))
            }
            is ui.traveltime.TravelTimeViewHolder -> {
                val item = getItem(position)
                val relatedProjectName = item.relatedProjectName
                val binding = holder.binding
                binding.subtitle.setText(item.type.nameStrRes)
                binding.label.setText(item.type.descriptionStrRes)
                binding.radio.isChecked = item.isSelected
                binding.title.setTextOrHide(relatedProjectName)
                // The description is only shown when no project is related
                binding.label.isVisible = relatedProjectName.isNullOrEmpty()
                // The card style listens on the whole card instead, again with a listener rebuilt
                // for the current item.
                binding.root.setOnSingleClick(TravelTimeItemClickLambda(holder, item))
            }
        }
    }

    /**
     * Width passed to each plain radio row when it is created. It has no effect in the card style.
     */
    var minWidth: Int = 0

    // Finds a required child of an inflated layout, failing with the view's resource name when it is missing
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
