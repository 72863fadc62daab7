/*
 * Employee row holder that reports clicks on the whole row with its current adapter position and
 * the employee last stored in selectedEmployee. A click is ignored while that field is still null,
 * so the binding code must set it before clicks take effect.
 */
package app.employee.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeItemBinding2
import app.ui.setOnSingleClick
import com.solrolio.entity.employee.SelectEmployeeItem

internal class SelectEmployeeViewHolder(
        val binding: EmployeeItemBinding2,
        private val onItemClick: (Int, SelectEmployeeItem.Employee) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var selectedEmployee: SelectEmployeeItem.Employee? = null

    init {
        binding.root.setOnSingleClick {
            selectedEmployee?.let {
                onItemClick(bindingAdapterPosition, it)
            }
        }
    }
}
