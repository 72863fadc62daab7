/*
 * Clocks the given user in or out according to the stored punch-in type. When the user or the type
 * is missing, it defaults to NO_GPS.
 */
package app.timeclock

import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.CoroutineScope

internal class PunchInTypeSuspendLambda(
    @JvmField val viewModel: ClockInOutViewModel,
    @JvmField val user: User
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val punchInType = viewModel.appPreferences.user?.punchInType ?: PunchInType.NO_GPS
        when (punchInType) {
            PunchInType.AUTO, PunchInType.MANUAL -> {
                // AUTO and MANUAL go through withLocationPermission first, and the clock action
                // runs only inside its callback.
                viewModel.withLocationPermission { location ->
                    viewModel.clockInOutSelectedUsers(user)
                }
            }
            PunchInType.NO_GPS -> {
                viewModel.clockInOutSelectedUsers(user)
            }
        }
    }
}
