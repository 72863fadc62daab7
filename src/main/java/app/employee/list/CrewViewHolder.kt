/*
 * Shows one crew row with an expand caret, a checkbox that can be checked, partly checked or
 * unchecked, worker icons and a nested list of the crew's employees. The click handlers are wired
 * once in init and read the crew stored by bindCrew, so clicks that arrive before any bind do
 * nothing. Each callback receives the holder's current adapter position and the crew, and employee
 * clicks also pass the tapped employee.
 */
package app.employee.list

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskRowBinding
import app.employees.EmployeeClickAdapter
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import com.solrolio.R
import com.solrolio.entity.employee.SelectEmployeeItem

internal class CrewViewHolder(
        private val binding: TaskRowBinding,
        onItemExpandClick: (Int, SelectEmployeeItem.Crew) -> Unit,
        onItemSelectClick: (Int, SelectEmployeeItem.Crew) -> Unit,
        onEmployeeClick: (Int, SelectEmployeeItem.Crew, SelectEmployeeItem.Employee) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on each bindCrew call and null until the first bind, which makes every click
     * handler a no-op.
     */
    private var crew: SelectEmployeeItem.Crew? = null

    private val employeeAdapter = EmployeeClickAdapter { _, employee ->
        crew?.let {
            onEmployeeClick(bindingAdapterPosition, it, employee)
        }
    }

    init {
        binding.apply {
            with(phaseScheduleList) {
                setupVerticalList(employeeAdapter)
            }
            divider2.setOnSingleClick {
                crew?.let {
                    onItemExpandClick(bindingAdapterPosition, it)
                }
            }
            divider3.setOnSingleClick {
                crew?.let {
                    onItemSelectClick(bindingAdapterPosition, it)
                }
            }
        }
    }

    fun bindCrew(item: SelectEmployeeItem.Crew, resetList: Boolean) {
        crew = item
        binding.apply {
            iconBg.setImageResource(if (item.isExpanded) R.drawable.ic_caret_up_24 else R.drawable.ic_caret_down_24)
            val checkIcon = when {
                item.isSelected -> R.drawable.ic_16_checkbox_checked_24
                item.isPartiallySelected -> R.drawable.ic_16_checkbox_partially_checked_12
                else -> R.drawable.ic_16_checkbox_not_checked_24
            }
            checkbox.setButtonDrawable(checkIcon)
            checkbox.isChecked = item.isSelected || item.isPartiallySelected
            name.text = item.name
            workerIcons.setupView(item.usersList)
            // Submitting null first clears the nested adapter, so the next list appears fresh
            // instead of being diffed against the previous crew's items.
            if (resetList) {
                employeeAdapter.submitList(null)
            }
            employeeAdapter.submitList(item.employeesList)
            // Expanded crews show the employee list and hide the worker icons, while collapsed
            // crews do the opposite.
            workerIcons.isVisible = !item.isExpanded
            phaseScheduleList.isVisible = item.isExpanded
        }
    }
}
