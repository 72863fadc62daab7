/*
 * Clocks a punch in, fetching a location only for the AUTO or MANUAL punch-in types.
 */
package app.punch.viewmodel

import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType

internal class PunchInTypeHandler(private val user: User, private val punch: Punch, private val viewModel: EvsaRiaViewModel, private val useLocation: Boolean) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Only the punch's own user, or a user allowed to clock others in or out, proceeds; for
        // anyone else nothing happens.
        if (user.permissions.punchIn.clockInOutEmployee || punch.userId == user.id) {
            // With no stored user or type, NO_GPS is used, so no location is fetched.
            val punchInType = viewModel.appPreferences.user?.punchInType ?: PunchInType.NO_GPS
            when (punchInType) {
                PunchInType.AUTO,
                PunchInType.MANUAL -> viewModel.checkLocationAndRun { location ->
                    viewModel.clockInWithLocation(punch, location, useLocation)
                }
                PunchInType.NO_GPS -> viewModel.clockInWithLocation(punch, null, useLocation)
            }
        }
    }
}
