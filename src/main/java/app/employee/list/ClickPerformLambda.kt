/*
 * Forwards any view click to the bound row's checkbox by calling performClick on it.
 */
package app.employee.list

import android.view.View
import app.binding.EmployeeRowBinding4

class ClickPerformLambda(private val binding: EmployeeRowBinding4) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.checkBox.performClick()
    }
}
