package app.worklog

import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import com.solrolio.enums.AdjustPayPeriodScreenViewType
import kotlinx.coroutines.launch
import app.profile3.CompanySettingsViewModel2

/**
 * Mode 0 needs a WorkLogViewModel and runs the export flow. Any other value needs a
 * CompanySettingsViewModel2 and opens the clock-out time picker.
 */
class ExportPayPeriodAction(
    private val viewModel: BaseViewModel,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val workLogViewModel = viewModel as WorkLogViewModel
                val company = workLogViewModel.appPreferences.getCompany()

                var user = if (company?.isPayPeriodDefault == true) {
                    workLogViewModel.appPreferences.getUser()
                } else null

                // Check if we should show adjust pay period dialog
                if (company?.isPayPeriodDefault == true && user?.isOwner() == true &&
                    workLogViewModel.appPreferences.preferences.getBoolean("adjust.pay.period.shown", false).not()
                ) {
                    // The flag is set before the dialog launches, so an owner sees the prompt at
                    // most once. On that tap the export does not continue.
                    workLogViewModel.appPreferences.preferences.edit().putBoolean("adjust.pay.period.shown", true).apply()

                    workLogViewModel.showPayPeriodScreen.value = AdjustPayPeriodScreenViewType.EXPORT_TIMESHEET
                    return
                }

                workLogViewModel.rangeSelected()
            }
            else -> {
                val settingsViewModel = viewModel as CompanySettingsViewModel2
                val company = settingsViewModel.appPreferences.getCompany()
                if (company != null) {
                    settingsViewModel.showTimePicker(company.workingHoursEnd, "time.picker.clock.out")
                }
            }
        }
    }
}
