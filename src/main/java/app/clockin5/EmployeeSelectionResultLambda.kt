/*
 * Handles the employee ids picked on the selection screen: a flag saved in the bundle decides
 * whether they are clocked in or clocked out once a location is collected.
 */
package app.clockin5

import android.os.Bundle
import app.ui.getExtraIfExist

/**
     * Gets the selected employees
     */
    class EmployeeSelectionResultLambda(private val savedState: Bundle, private val viewModel: ClockInMainViewModel) : Function1<Array<String>, Unit> {
        override fun invoke(selectedEmployeeIdList: Array<String>) {
            // The flag comes from the saved state, not from the selection, so the same list of ids
            // can lead to either a clock-in or a clock-out.
            savedState.getExtraIfExist("key.is.clock.in.flow", { isClockInFlow: Boolean ->
                // must specify users for clock in/out
                if (isClockInFlow) {
                    // An empty selection does nothing in either branch, so no punch is made
                    // without employees.
                    if (selectedEmployeeIdList.isNotEmpty()) {
                        // do clock in after selection
                        viewModel.collectLocation { location ->
                            ClockInEmployeesLambda(viewModel, selectedEmployeeIdList)(location)
                        }
                    }
                } else {
                    // A false flag means the clock-out flow.
                    if (selectedEmployeeIdList.isNotEmpty()) {
                        // do clock out after selection
                        viewModel.collectLocation { location ->
                            ClockOutEmployeesLambda(viewModel, selectedEmployeeIdList)(location)
                        }
                    }
                }
            })
        }
    }
