/*
 * Tells DiffUtil how to compare Punch rows. Two rows are the same item when their ids match, and a
 * row is redrawn when its clock-in or clock-out time, location or edited flag differs.
 */
package punch.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.punch.Punch

class PunchDiffCallback : DiffUtil.ItemCallback<Punch>() {

    override fun areItemsTheSame(oldItem: Punch, newItem: Punch): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Punch, newItem: Punch): Boolean {
        return oldItem.clockedInAt == newItem.clockedInAt &&
                oldItem.clockedOutAt == newItem.clockedOutAt &&
                oldItem.clockedInLocation == newItem.clockedInLocation &&
                oldItem.clockedOutLocation == newItem.clockedOutLocation &&
                oldItem.isEdited == newItem.isEdited
    }
}
