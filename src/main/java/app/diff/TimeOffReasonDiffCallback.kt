package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.timeOffReason.TimeOffReason

class TimeOffReasonDiffCallback : DiffUtil.ItemCallback<TimeOffReason>() {
    override fun areItemsTheSame(oldItem: TimeOffReason, newItem: TimeOffReason): Boolean {
        // A reason is identified by its title and type (the data-class fields).
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TimeOffReason, newItem: TimeOffReason): Boolean {
        // isSelected lives in BaseSelectableItem, outside the data-class equality.
        return oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }
}
