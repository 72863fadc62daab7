/*
 * Runs one of two navigation actions chosen by caseIndex, each on a differently typed view model.
 */
package app.notifications

import app.di.OpenNumberPickerArgs
import app.logging.BreakTimeUnitMappings
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.profile3.CompanySettingsViewModel2
import java.util.concurrent.TimeUnit

/**
 * target must match caseIndex: NotificationsViewModel for 0 and CompanySettingsViewModel2
 * otherwise, or the cast throws ClassCastException.
 */
class ShowMessageAction(private val target: BaseViewModel, private val caseIndex: Int) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            // 0: fixed navigation action; otherwise the unpaid break minutes picker
            0 -> {
                (target as NotificationsViewModel).navigateTo(
                    ActionOnlyNavDirections(2131361860)
                )
            }

            else -> {
                val viewModel = target as CompanySettingsViewModel2
                // No company means no navigation. The picker opens at the unpaid break in whole
                // minutes, truncated, e.g. 1890 seconds gives 31.
                viewModel.appPreferences.company?.let { theCompany ->
                    viewModel.navigateTo(
                        OpenNumberPickerArgs(
                            BreakTimeUnitMappings.values,
                            TimeUnit.SECONDS.toMinutes(theCompany.unpaidBreakSeconds.toLong()).toInt(),
                        )
                    )
                }
            }
        }
    }
}
