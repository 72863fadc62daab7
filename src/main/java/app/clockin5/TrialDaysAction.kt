package app.clockin5

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R

/** The work-day tracker's trial days badge: opens the owner's manage account screen. */
class TrialDaysAction(private val viewModel: ClockInMainViewModel) : () -> Unit {
    override fun invoke() = viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_global_to_manage_account))
}
