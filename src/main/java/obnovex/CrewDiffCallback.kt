/*
 * DiffUtil rules for crew rows: identity is by crew id, and contents are judged by the expand and
 * selection flags plus the employee count.
 */
package obnovex

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.employee.SelectEmployeeItem

class CrewDiffCallback : DiffUtil.ItemCallback<SelectEmployeeItem.Crew>() {
    override fun areItemsTheSame(
        oldItem: SelectEmployeeItem.Crew,
        newItem: SelectEmployeeItem.Crew
    ): Boolean {
        return oldItem.crew.id == newItem.crew.id
    }

    override fun areContentsTheSame(
        oldItem: SelectEmployeeItem.Crew,
        newItem: SelectEmployeeItem.Crew
    ): Boolean {
        // The entries of employeesMap aren't compared, only its size: two crews with 3 employees
        // each match here if the flags agree.
        return oldItem.isExpanded == newItem.isExpanded &&
            oldItem.isSelected == newItem.isSelected &&
            oldItem.isPartiallySelected == newItem.isPartiallySelected &&
            oldItem.employeesMap.size == newItem.employeesMap.size
    }
}
