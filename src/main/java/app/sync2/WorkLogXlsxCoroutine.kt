package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.link.Link
import com.solrolio.entity.request.WorkLogXSLXRequest

suspend fun TravelTimeDataSource.workLogXlsxCoroutine(request: WorkLogXSLXRequest): DataSourceResult<BaseDataResponse<Link>> {
    // The export result comes back as a link to the file, not as a work-log response.
    return workLogApi.exportWorkLogToExcel(request).toDataSourceResult()
}
