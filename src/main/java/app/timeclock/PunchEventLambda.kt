/*
 * Whenever invoked, navigates to the delete clock-in dialog for the captured punch, passing null
 * as the second argument.
 */
package app.timeclock

import com.solrolio.entity.punch.Punch

import app.navigation.project.ActionProjectDetailsToDeleteClockInDialog

internal class PunchEventLambda(val viewModel: ClockInOutViewModel, val punch: Punch) : Function0<Unit> {
    override operator fun invoke() {
        val action = ActionProjectDetailsToDeleteClockInDialog(punch, null)
        viewModel.navigateTo(action)
    }
}
