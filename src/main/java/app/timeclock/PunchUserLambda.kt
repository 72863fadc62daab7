/*
 * Starts punch-in handling for the punch's user. A non-null userId goes to handlePunchInType as a
 * one-element array, and a null one does nothing.
 */
package app.timeclock

import com.solrolio.entity.punch.Punch
import kotlinx.coroutines.CoroutineScope

class PunchUserLambda(
    private val repository: ClockInOutViewModel,
    private val punch: Punch
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val punchUserId = punch.userId
        if (punchUserId != null) {
            repository.handlePunchInType(arrayOf(punchUserId))
        }
    }
}
