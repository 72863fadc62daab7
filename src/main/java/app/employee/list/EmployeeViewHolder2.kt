package app.employee.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmployeeRowBinding4
import com.solrolio.entity.user.User

class EmployeeViewHolder2(
    private val binding: EmployeeRowBinding4,
    private val onEmployeeClicked: (User) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Looked up only on first access, through the row view's current context.
     */
    private val drawable by lazy { ContextCompat.getDrawable(context, 2131231444) }

    private val context get() = binding.root.context

}
