package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.WorkLogXSLXRequest

suspend fun TravelTimeDataSource.workLogXlsxCoroutine(request: WorkLogXSLXRequest): DataSourceResult<String> {
    // The export result comes back as a String, not as a work-log response.
    return toDataSourceResult(api.exportWorkLogToExcel(request))
}
