/*
 * Loads punches and travel time for a pay period from the view model. It returns whatever the
 * report generator builds from them together with the current user.
 */
package app.timeclock

import com.solrolio.entity.response.PunchesResponse
import com.solrolio.entity.workLog.PayPeriodRange
import kotlinx.coroutines.CoroutineScope
import worklog.WorkLogPayload

class PunchesLoadLambda(
    private val repository: ClockInOutViewModel,
    private val range: PayPeriodRange
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val response: PunchesResponse? = repository.fetchPunches(range.startDate, range.endDate)
        val generator = repository.reportGenerator
        // A null response or a missing list becomes an empty list, so generate always receives a
        // complete payload.
        val punches = response?.punches ?: emptyList()
        val travelTime = response?.travelTime ?: emptyList()
        return generator.generate(
            WorkLogPayload(
                range,
                repository.currentUser,
                punches,
                travelTime
            )
        )
    }
}
