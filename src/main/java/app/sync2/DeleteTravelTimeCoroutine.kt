package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.DeleteTravelTimeRequest

suspend fun TravelTimeDataSource.deleteTravelTimeCoroutine(deleteRequest: DeleteTravelTimeRequest): DataSourceResult<WorkLogResponse> {
    // Deletion goes only to the API; no local copy is touched here.
    return toDataSourceResult(
        api.deleteTravelTime(deleteRequest)
    )
}
