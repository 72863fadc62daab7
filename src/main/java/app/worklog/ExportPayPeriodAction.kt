/*
 * Runs a deferred action chosen by mode. Mode 0 starts an export on WorkLogViewModel; any other
 * value opens the clock-out time picker on CompanySettingsViewModel2, set to the company's
 * working-hours end.
 */
package app.worklog

import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import kotlinx.coroutines.launch
import app.profile3.CompanySettingsViewModel2

class ExportPayPeriodAction(
    private val viewModel: BaseViewModel,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // A view model whose type does not fit the mode makes the cast throw ClassCastException.
        when (mode) {
            0 -> (viewModel as WorkLogViewModel).startExport()
            else -> {
                val settingsViewModel = viewModel as CompanySettingsViewModel2
                val company = settingsViewModel.appPreferences.getCompany()
                // With no stored company, nothing happens.
                if (company != null) {
                    settingsViewModel.showTimePicker(company.workingHoursEnd, "time.picker.clock.out")
                }
            }
        }
    }
}
