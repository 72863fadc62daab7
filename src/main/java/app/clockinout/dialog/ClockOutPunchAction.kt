/*
 * Wraps one punch as a no-argument callable that, when invoked, sends the dialog's view model to
 * the edit-time screen for a manual clock-out.
 */
package app.clockinout.dialog

import app.navigation.actions2.ActionHomeHostFragmentToEditTimeFragment
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.EditTimeScenario

class ClockOutPunchAction(private val viewModel: ClockInOutDialogViewModel, private val punch: Punch) : () -> Unit {
    override fun invoke() {
        // Sends only this punch, the dialog's company employees and an empty notes array.
        viewModel.navigateTo(
            ActionHomeHostFragmentToEditTimeFragment(
                arrayOf(punch),
                viewModel.companyEmployees,
                emptyArray<Note>(),
                0,
                EditTimeScenario.MANUAL_CLOCK_OUT
            )
        )
    }
}
