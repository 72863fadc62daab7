/*
 * Holds the bindings for an employee row and a callback for clicks on employees. The context is
 * read from the binding root, and the deactivated icon is loaded from it on first use.
 */
package app.employee.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeRowBinding4
import com.solrolio.entity.user.User

class EmployeeViewHolder2(
    val binding: EmployeeRowBinding4,
    val onEmployeeClicked: (User) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Loaded on first access and then cached; the context getter reads from the binding root on
     * each call.
     */
    val drawable by lazy { ContextCompat.getDrawable(context, com.solrolio.R.drawable.ic_employee_deactivated) }

    val context get() = binding.root.context

}
