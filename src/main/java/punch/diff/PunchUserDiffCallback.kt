/*
 * Diffs user punch rows by the wrapped punch's id. A row is redrawn when any compared punch field
 * differs, including the edit and split flags, server clock-out, employee name and photo, and who
 * clocked in or out.
 */
package punch.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.punch.PunchUserModel

class PunchUserDiffCallback : DiffUtil.ItemCallback<PunchUserModel>() {

    override fun areItemsTheSame(
        oldItem: PunchUserModel,
        newItem: PunchUserModel
    ): Boolean {
        return oldItem.punch.id == newItem.punch.id
    }

    override fun areContentsTheSame(
        oldItem: PunchUserModel,
        newItem: PunchUserModel
    ): Boolean {
        // Compares more fields than PunchDiffCallback, including duration and updatedAt.
        // previousProject is matched only by id through safe calls, so two missing projects count
        // as equal and changes to other project fields are ignored.
        return oldItem.punch.clockedInAt == newItem.punch.clockedInAt &&
                oldItem.punch.clockedOutAt == newItem.punch.clockedOutAt &&
                oldItem.punch.clockedInLocation == newItem.punch.clockedInLocation &&
                oldItem.punch.clockedOutLocation == newItem.punch.clockedOutLocation &&
                oldItem.punch.isEdited == newItem.punch.isEdited &&
                oldItem.punch.isEditedOut == newItem.punch.isEditedOut &&
                oldItem.punch.previousProject?.id == newItem.punch.previousProject?.id &&
                oldItem.punch.updatedAt == newItem.punch.updatedAt &&
                oldItem.punch.duration == newItem.punch.duration &&
                oldItem.punch.isSplitted == newItem.punch.isSplitted &&
                oldItem.punch.isServerClockOut == newItem.punch.isServerClockOut
                        && oldItem.punch.employeeName == newItem.punch.employeeName
                        && oldItem.punch.employeePhotoUrl == newItem.punch.employeePhotoUrl
                        &&  oldItem.punch.clockedInBy == newItem.punch.clockedInBy
                        &&  oldItem.punch.clockedOutBy == newItem.punch.clockedOutBy
    }
}
