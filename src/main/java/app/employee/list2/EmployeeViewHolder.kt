package app.employee.list2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import app.delegate.ContextDelegate
import app.core.DateTimeHelper

class EmployeeViewHolder(
    private val binding: ProfileCardBinding,
    val onEmployeeClicked: EmployeeClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Obtained through ContextDelegate using the inflated card's context.
     */
    private val dateTimeUtils: DateTimeHelper by ContextDelegate(binding.root.context)
}
