/*
 * Forwards a selected employee id array to handlePunchInType inside a viewModelScope coroutine, so
 * the work is cancelled when the view model is cleared.
 */
package app.timeclock

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class EmployeeIdsLambda(@JvmField val viewModel: ClockInOutViewModel) : Function1<Array<String>, Unit> {
    override fun invoke(employeeIdsList: Array<String>) {
        viewModel.viewModelScope.launch {
            with(viewModel) {
                handlePunchInType(employeeIdsList)
            }
        }
    }
}
