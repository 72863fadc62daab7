package diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.timeReminder.TimeReminderSelectableItem

/** Rows of the time-reminder list are the same row when their ids match. */
class TimeReminderDiffCallback : DiffUtil.ItemCallback<TimeReminderSelectableItem>() {
    override fun areItemsTheSame(oldItem: TimeReminderSelectableItem, newItem: TimeReminderSelectableItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TimeReminderSelectableItem, newItem: TimeReminderSelectableItem) = oldItem == newItem
}
