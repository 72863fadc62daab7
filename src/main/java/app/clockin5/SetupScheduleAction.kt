package app.clockin5

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R

/** The work-day tracker's "Set up schedule": opens the company's work schedule screen. */
class SetupScheduleAction(private val viewModel: ClockInMainViewModel) : () -> Unit {
    override fun invoke() = viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_global_companySettingsFragment))
}
