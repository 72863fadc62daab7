/*
 * Suspends for 500 milliseconds, then asks the view model to navigate to the clock-in method
 * change confirmation with the chosen punch-in type. If the coroutine is cancelled during the
 * delay, no navigation happens.
 */
package app.profile3

import app.navigation.profile.ToConfirmCompanyClockInMethodChangeDirections
import com.solrolio.enums.PunchInType
import kotlinx.coroutines.delay

/** Navigiert nach kurzer Verzögerung mit dem gewählten PunchInType weiter. */
internal class PunchInTypeDelayedEvent(
    private val viewModel: ClockInMethodViewModel,
    private val punchInType: PunchInType
) {
    suspend operator fun invoke() {
        delay(500)
        viewModel.navigateTo(
            ToConfirmCompanyClockInMethodChangeDirections(punchInType)
        )
    }
}
