/*
 * Sends a tagged no-punch-in reason through the TravelTimeDataSource's workLogApi and returns the
 * reply as a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.NoPunchInReasonRequest

internal class NoPunchInReasonCall(private val repository: TravelTimeDataSource, private val requestTag: String, private val request: NoPunchInReasonRequest) {
    suspend operator fun invoke() = repository.workLogApi.updateNoPunchInReason(requestTag, request).toDataSourceResult()
}
