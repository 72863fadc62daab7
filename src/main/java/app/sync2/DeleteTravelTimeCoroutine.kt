/*
 * Deletes travel time through the work-log API; the result holds Unit, so only success or failure
 * matters.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.DeleteTravelTimeRequest

suspend fun TravelTimeDataSource.deleteTravelTimeCoroutine(deleteRequest: DeleteTravelTimeRequest): DataSourceResult<Unit> {
    return workLogApi.deleteTravelTime(deleteRequest).toDataSourceResult()
}
