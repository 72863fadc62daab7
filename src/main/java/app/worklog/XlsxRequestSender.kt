/*
 * Wraps the current pay-period start and end dates and the given users' ids in an XLSX request.
 * Returns the work-log repository's raw result unchanged and leaves success checks to the caller.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.date.DateRange
import com.solrolio.entity.request.WorkLogXSLXRequest
import com.solrolio.entity.user.User

/** Requests the XLSX link for the current pay-period range and the given users. */
internal class XlsxRequestSender(
    private val viewModel: WorkLogViewModel,
    private val users: List<User>,
) {
    suspend fun send(): DataSourceResult<*> {
        val range = DateRange(
            dateFrom = viewModel.currentPayPeriodRange.startDate,
            dateTo = viewModel.currentPayPeriodRange.endDate,
        )
        // The ids keep the order of users.
        val userIds = users.map { it.id }
        return WorkLogXSLXRequest(dateRange = range, userIds = userIds)
            .let { viewModel.workLogRepository.downloadXlsx(it) }
    }
}
