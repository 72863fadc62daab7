/*
 * Starts a clock-in or clock-out for the current punch's user in the view model's scope, asking
 * for a location first or not depending on the stored user's punch-in type.
 */
package app.punch

import androidx.lifecycle.viewModelScope
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.launch

class LaunchPunchInFlow(private val viewModel: PunchEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            // Does nothing when there is no current punch, user or user id.
            viewModel.currentPunch?.user?.id?.let { userIds ->
                val ids = arrayOf(userIds)
                suspend fun noGps() = viewModel.clockInOut(ids, null)
                // A missing user or type counts as NO_GPS; AUTO and MANUAL wait for a location,
                // and other types do nothing.
                when (viewModel.appPreferences.getUser()?.punchInType
                    ?: PunchInType.NO_GPS) {
                    PunchInType.AUTO, PunchInType.MANUAL ->
                        viewModel.requestLocation { location -> viewModel.clockInOut(ids, location) }
                    PunchInType.NO_GPS -> noGps()
                    else -> Unit
                }
            }
        }
    }
}
