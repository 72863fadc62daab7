/*
 * View holder for a profile card row that exposes its binding and its employee click listener, so
 * handlers such as ClickLambda can reach the listener.
 */
package app.employee.list2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import app.util.DateTimeUtilsDelegate
import app.core.DateTimeHelper

class EmployeeViewHolder(
    val binding: ProfileCardBinding,
    val onEmployeeClicked: EmployeeClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Obtained through DateTimeUtilsDelegate using the inflated card's context.
     */
    private val dateTimeUtils: DateTimeHelper by DateTimeUtilsDelegate(binding.root.context)
}
