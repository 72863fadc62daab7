/*
 * RecyclerView list adapter for selectable time reminder items, where TimeReminderDiffCallback
 * works out the changes when a new list is submitted. Each bind sets the title, check mark,
 * background tint and single-click handler from the item's selection state. Each creation inflates
 * IconBadgeItemBinding and gives every holder the same EnabledObserver.
 */
package timereminder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import app.binding.IconBadgeItemBinding
import app.ui.reminder.EnabledObserver
import app.ui.reminder.ReminderItemClickHandler
import app.ui.reminder.TimeReminderViewHolder
import app.ui.setOnSingleClick
import com.solrolio.entity.timeReminder.TimeReminderSelectableItem
import diff.TimeReminderDiffCallback

class TimeReminderListAdapter(
    val onTimeReminderItemClick: EnabledObserver
) : ListAdapter<TimeReminderSelectableItem, TimeReminderViewHolder>(
    TimeReminderDiffCallback()
) {
    override fun onBindViewHolder(
        holder: TimeReminderViewHolder,
        position: Int
    ) {
        // currentList is the list last submitted to ListAdapter, so position indexes the data the
        // diff was computed on.
        val item = currentList[position]

        holder.binding.apply {
            labelText.text = labelText.context.getString(item.type.titleRes)
            // GONE rather than INVISIBLE, so the check mark takes no layout space while the item
            // is unselected.
            checkedIV.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // Selected items get a highlighted tint
            rootLayer.backgroundTintList =
                ContextCompat.getColorStateList(
                    rootLayer.context,
                    if (item.isSelected) 2131100956 else 2131100955
                )
            // The handler is replaced on every bind, so a recycled holder reports the item it
            // shows now and not an earlier one.
            rootLayer.setOnSingleClick(ReminderItemClickHandler(holder, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeReminderViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = IconBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeReminderViewHolder(binding, onTimeReminderItemClick)
    }
}
