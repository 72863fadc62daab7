/*
 * Turns a Boolean callback into a clock-in step: it either opens the company clock-in-method
 * screen or launches ClockInMethodCheckSuspend in the view model's scope.
 */
package app.timeclock

import androidx.lifecycle.viewModelScope
import app.di.ActionGlobalCompanyClockInMethodFragment
import com.solrolio.enums.NavigateTo
import kotlinx.coroutines.launch

internal class ClockInCheckLambda(@JvmField val viewModel: ClockInOutViewModel) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        p0 as Boolean
        val company = viewModel.appPreferences.currentCompany()
        // A null company counts as having no clock-in method, and with the feature flag enabled
        // this redirect is skipped.
        if (company?.clockInMethod == null && !viewModel.featureFlags.isEnabled()) {
            val navDirections = ActionGlobalCompanyClockInMethodFragment(NavigateTo.INVITE_EMPLOYEE)
            viewModel.navigateTo(navDirections)
        } else {
            viewModel.viewModelScope.launch(
                block = ClockInMethodCheckSuspend(viewModel)
            )
        }
    }
}
