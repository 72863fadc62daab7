/*
 * Diffs a mixed list of punch rows and travel-time rows. Rows of different kinds are never the
 * same item. Punches match by id, and travel-time rows match by their previous punch time.
 */
package punch.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.punch.PunchInData

class PunchInDataDiffCallback : DiffUtil.ItemCallback<PunchInData>() {
    override fun areItemsTheSame(oldItem: PunchInData, newItem: PunchInData): Boolean {
        return when {
            oldItem is PunchInData.Punch && newItem is PunchInData.Punch -> oldItem.value.id == newItem.value.id
            oldItem is PunchInData.TravelTime && newItem is PunchInData.TravelTime -> oldItem.value.prevPunchTime == newItem.value.prevPunchTime
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: PunchInData, newItem: PunchInData): Boolean {
        // Punch content checks use the same fields as PunchDiffCallback, while travel rows compare
        // only project ids. The final true applies only to mixed kinds, which DiffUtil never
        // reaches here because areItemsTheSame already returned false for them.
        return when {
            oldItem is PunchInData.Punch && newItem is PunchInData.Punch -> {
                oldItem.value.clockedInAt == newItem.value.clockedInAt &&
                        oldItem.value.clockedOutAt == newItem.value.clockedOutAt &&
                        oldItem.value.clockedInLocation == newItem.value.clockedInLocation &&
                        oldItem.value.clockedOutLocation == newItem.value.clockedOutLocation &&
                        oldItem.value.isEdited == newItem.value.isEdited
            }
            oldItem is PunchInData.TravelTime && newItem is PunchInData.TravelTime -> oldItem.value.project?._id == newItem.value.project?._id
            else -> true
        }
    }
}
