/*
 * DiffUtil rules for user rows: items match by id, and contents match only when every listed
 * field, from name through payPeriodHoursLogged, is equal.
 */
package obnovex

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.user.User

class UserDiffCallback : DiffUtil.ItemCallback<User>() {

    override fun areItemsTheSame(
        oldItem: User,
        newItem: User
    ): Boolean {
        // The same id means the same row even if every other field changed.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: User,
        newItem: User
    ): Boolean {
        // Timestamps and UI flags count too: a change in updatedAt alone, or toggling isSelected,
        // marks the contents as changed. activePunch and permissions use their own equals.
        return oldItem.name == newItem.name &&
            oldItem.companyId == newItem.companyId &&
            oldItem.photoURL == newItem.photoURL &&
            oldItem.employeeInApp == newItem.employeeInApp &&
            oldItem.status == newItem.status &&
            oldItem.permissions == newItem.permissions &&
            oldItem.hourlyPrice == newItem.hourlyPrice &&
            oldItem.createdAt == newItem.createdAt &&
            oldItem.updatedAt == newItem.updatedAt &&
            oldItem.appVersion == newItem.appVersion &&
            oldItem.employeeCode == newItem.employeeCode &&
            oldItem.isSelected == newItem.isSelected &&
            oldItem.isEditable == newItem.isEditable &&
            oldItem.activePunch == newItem.activePunch &&
            oldItem.payPeriodHoursLogged == newItem.payPeriodHoursLogged
    }
}
