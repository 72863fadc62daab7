/*
 * DiffUtil rules for employee rows: the same user id means the same item, and contents differ only
 * when selection changes.
 */
package obnovex

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.employee.SelectEmployeeItem

class EmployeeDiffCallback : DiffUtil.ItemCallback<SelectEmployeeItem.Employee>() {

    override fun areItemsTheSame(
        oldItem: SelectEmployeeItem.Employee,
        newItem: SelectEmployeeItem.Employee
    ): Boolean {
        return oldItem.user.id == newItem.user.id
    }

    override fun areContentsTheSame(
        oldItem: SelectEmployeeItem.Employee,
        newItem: SelectEmployeeItem.Employee
    ): Boolean {
        // No field of user is checked; only the selection flag counts.
        return oldItem.isSelected == newItem.isSelected
    }
}
