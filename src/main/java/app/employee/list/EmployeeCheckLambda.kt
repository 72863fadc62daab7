/*
 * Click handler that flips the row checkbox, copies the new state into the user's isSelected and
 * reports that user to the holder's callback.
 */
package app.employee.list

import android.view.View
import com.solrolio.entity.user.User

class EmployeeCheckLambda(
    private val holder: EmployeeCheckViewHolder,
    private val employee: User
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.binding.checkBox.apply {
            isChecked = !isChecked
        }
        employee.isSelected = holder.binding.checkBox.isChecked
        holder.onCheckedChange(employee)
    }
}
