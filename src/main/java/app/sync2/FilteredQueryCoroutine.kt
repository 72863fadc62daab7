package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.WorkLogResponse

suspend fun TravelTimeDataSource.filteredQueryCoroutine(
    userId: String,
    dateFrom: String?,
    dateTo: String?,
    isForPdf: Boolean?
): DataSourceResult<WorkLogResponse> {
    // A null date or isForPdf is passed through unchanged; this layer adds no defaults.
    return workLogApi.getWorkLog(
            userId = userId,
            dateFrom = dateFrom,
            dateTo = dateTo,
            isForPdf = isForPdf
        ).toDataSourceResult()
}
