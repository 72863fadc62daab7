/*
 * Runs one of three no-argument actions chosen by switchId, and each branch casts receiver to the
 * type it needs. Branch 0 marks the home host's view model as offline. Branch 1 picks the screen
 * for adding an employee based on the stored company, and any other id opens the add employee
 * screen from company settings. A receiver of the wrong type for its switchId throws
 * ClassCastException when invoke runs.
 */
package app.navigation.actions2

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R
import com.solrolio.enums.NavigateTo
import com.solrolio.view.fragment.homeHost.HomeHostFragment
import app.di.ActionGlobalCompanyClockInMethodFragment
import kotlin.jvm.internal.Lambda
import app.notifications.NotificationsViewModel
import app.profile3.CompanySettingsViewModel2
import app.ui.signalAsync

// Shared body of several no-argument callbacks, picked by switchId.
internal class HomeHostAddLambda(
    private val receiver: Any,
    private val `switchId`: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Every branch ends with Unit, so callers get nothing back beyond the side effect.
     */
    override fun invoke(): Any? {
        when (`switchId`) {
            0 -> {
                val fragment = receiver as HomeHostFragment
                val viewModel = fragment.viewModel
                // This mirrors branch 0 of HomeHostProjectLambda, which sets the same state back
                // to false.
                val offline = true
                val offlineState = viewModel.isOffline
                // Only publish and signal when the offline state actually changes.
                if (offline != offlineState.value) {
                    offlineState.value = offline
                    viewModel.connectionChanged.signalAsync()
                }}
            1 -> {
                val viewModel = receiver as NotificationsViewModel
                val company = viewModel.appPreferences.company
                // Two cases go first to choosing a clock-in method, with INVITE_EMPLOYEE as the
                // follow-up: having no company, or having a company with no clock-in method and no
                // invited employee. A company with a clock-in method set, or with an invited
                // employee, goes straight to adding an employee.
                if (company?.clockInMethod == null && (company == null || !company.isEmployeeInvited())) {
                    viewModel.navigateTo(ActionGlobalCompanyClockInMethodFragment(navigateTo = NavigateTo.INVITE_EMPLOYEE))
                } else {
                    viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_global_addEmployeeFragment))
                }}
            else -> {
                val viewModel = receiver
                viewModel as CompanySettingsViewModel2
                viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_companySettingsFragment_to_addEmployeeFragment))}
        }
        return Unit
    }
}
