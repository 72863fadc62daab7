/*
 * Exports a pay period's project log as XLSX, downloads the file the response links to and returns
 * the URI fileUtils gives for it; a failed export or missing link returns null.
 */
package app.punch.viewmodel

import app.api.areAllSuccess
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.date.DateFilter
import com.solrolio.entity.date.DateRangeFromTo
import com.solrolio.entity.link.Link
import com.solrolio.entity.request.ProjectLogXSLXRequest
import com.solrolio.entity.workLog.PayPeriodRange

// Requests the pay period's XLSX project log, downloads the returned link and passes the file on.
suspend fun exportPunchLog(
    viewModel: EvsaRiaViewModel,
    payPeriod: PayPeriodRange,
): Any? {
    val projectId = viewModel.project._id
    val dateFilter = DateFilter(DateRangeFromTo(payPeriod.startDate, payPeriod.endDate))
    val request = ProjectLogXSLXRequest(dateFilter)
    val source = viewModel.projectRepository::export
    val result = source.invoke(projectId, request)
    // The safe casts yield null when the result is not a Success or carries no data or link.
    val link = if (areAllSuccess(result))
        (((result as? DataSourceResult.Success<*>)?.data as BaseDataResponse<Link>?)?.data)?.link
    else null
    if (link != null) {
        // Keeps the text after the last '/', so ".../logs/week.xlsx" becomes "week.xlsx"; a link
        // without '/' is kept whole.
        val fileName = link.takeLastWhile { it != '/' }
        return viewModel.downloadHelper.download(link, fileName).let {
            viewModel.fileUtils.getFileUri(it)
        }
    }
    return null
}
