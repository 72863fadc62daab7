/*
 * Opens the delete clock-in screen for the given punch, passing null as the action's second
 * argument.
 */
package app.punch.viewmodel

import com.solrolio.entity.punch.Punch
import ui.evsaria.actions.EvsaRiaToDeleteClockInAction

internal class PunchEventDispatcher(private val viewModel: EvsaRiaViewModel, private val punch: Punch) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            EvsaRiaToDeleteClockInAction(punch, null)
        )
    }
}
