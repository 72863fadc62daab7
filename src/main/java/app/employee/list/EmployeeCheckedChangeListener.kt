/*
 * Checked-change listener that ignores the new state and passes its fixed user to the holder's
 * onEmployeeSelected.
 */
package app.employee.list

import android.widget.CompoundButton
import com.solrolio.entity.user.User

class EmployeeCheckedChangeListener(
    private val holder: SelectableEmployeeViewHolder,
    private val employee: User
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        holder.onEmployeeSelected(employee)
    }
}
