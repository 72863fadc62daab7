/*
 * Loads each user's report details and per-day summary in parallel and combines them into one
 * pay-period report whose date columns are split across pages. Returns the URI the PDF provider
 * produces for that report. Pages are keyed from 1, and each page lists every employee, limited to
 * that page's dates.
 */
package app.worklog

import com.solrolio.entity.user.User
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import report.PayPeriodSummary
import report.WorkLogPdfDayData
import report.WorkLogPdfReport
import kotlin.math.ceil
import android.net.Uri

/**
 * Builds the pay-period [WorkLogPdfReport] from the totals loaded concurrently for every
 * employee, splits the date columns into pages and hands the report to the view model's
 * PDF provider.
 */
internal class WorkLogReportBuilder(
    private val viewModel: WorkLogViewModel,
    private val users: List<User>,
) {
    suspend fun build(): Uri = coroutineScope {
        // awaitAll fails the whole build if any employee's load fails, and keeps the totals in the
        // same order as users.
        val userTotals = users.map { user ->
            async { EmployeeTotalsLoader(viewModel, user).load() }
        }.awaitAll()

        val report = WorkLogPdfReport(
            payPeriod = viewModel.currentPayPeriodRange,
            employees = userTotals.map { it.first },
            dayData = buildPagedDays(userTotals.map { it.second }),
        )

        viewModel.pdfProvider.buildWorkLogReport(report)
    }

    private fun buildPagedDays(
        workLogPDFReportEmployeeSummaryList: List<PayPeriodSummary>,
    ): MutableMap<Int, WorkLogPdfDayData> {
        val dayPagesMap: MutableMap<Int, WorkLogPdfDayData> = mutableMapOf()
        // The dates are the sorted union of every employee's day keys, so a date worked by anyone
        // gets a column for all employees.
        var mutableDatesList = workLogPDFReportEmployeeSummaryList.flatMap { it.dailyMillis.keys }.distinct().sorted().toMutableList()

        // The first page holds 5 date columns, every following page 6.
        val totalNumberOfPages = if (mutableDatesList.size <= 5) 1 else ceil((mutableDatesList.size - 5) / 6.0).toInt() + 1

        // For example, 13 dates give ceil(8 / 6.0) + 1 = 3 pages holding 5, 6 and 2 dates, and 0
        // dates still give one empty page.
        for (pageNumber in 1..totalNumberOfPages) {
            val isOnFirstPage = pageNumber == 1
            val daysToInclude = if (isOnFirstPage) 5 else 6
            val pageDates = mutableDatesList.take(daysToInclude)
            // totalMillis keeps the full-period value on every page; only the daily map is cut
            // down to the page's dates.
            val employeeSummaries = workLogPDFReportEmployeeSummaryList.map { summary ->
                PayPeriodSummary(
                    employee = summary.employee,
                    totalMillis = summary.totalMillis,
                    dailyMillis = summary.dailyMillis.filterKeys { it in pageDates },
                )
            }
            dayPagesMap[pageNumber] = WorkLogPdfDayData(
                showExtraColumn = isOnFirstPage,
                dates = pageDates,
                employeeRows = employeeSummaries,
            )

            // The remaining list moves past this page's dates on every page except the last one.
            if (totalNumberOfPages > 1 && pageNumber != totalNumberOfPages) {
                mutableDatesList = mutableDatesList.subList(daysToInclude, mutableDatesList.size)
            }
        }
        return dayPagesMap
    }
}
