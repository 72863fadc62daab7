/*
 * Builds PDF report data for one employee over the view model's current pay period. It fetches the
 * filtered worklogs, sorts them newest first and drops future-dated days. Each day then becomes
 * per-project PDF rows. It also collects every note in comparator order, takes an hourly rate from
 * the first punch found, and sums daily totals overall and per parsed date. The employee data and
 * the period summary come back together as a pair.
 */
package app.worklog

import app.api.areAllSuccess
import app.core.DateTimeHelper
import report.PayPeriodSummary
import report.WorkLogPdfEmployeeData
import app.ui.isNotEmptyOrNull
import app.ui.unboxLongOrZero
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.WorkLogResponse
import com.solrolio.entity.user.User
import com.solrolio.entity.workLog.WorkLogPdfData
import com.solrolio.entity.workLog.WorkLogProjectPdfData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import report.NoteDateComparator

/** Builds the PDF report data (worklogs + summary) for one employee over the current pay period. */
internal class WorkLogReportLoader(
    private val viewModel: WorkLogViewModel,
    private val user: User
) {
    suspend fun CoroutineScope.load(): Pair<WorkLogPdfEmployeeData, PayPeriodSummary> {
        // The async block is awaited at once, so the fetch finishes before anything below runs.
        val response = async {
            viewModel.workLogRepository.fetchFiltered(
                    user.id,
                    viewModel.currentPayPeriodRange.startDate,
                    viewModel.currentPayPeriodRange.endDate,
                    isForPdf = true
                )
        }.await()

        // If the result is not a success, the report is built from an empty list rather than
        // failing.
        val workLogList = if (areAllSuccess(response)) {
            val data = (response as? DataSourceResult.Success)?.data as WorkLogResponse?
            (data?.workLogs ?: emptyList()).toMutableList().apply {
                // The comparator swaps its arguments, so dates sort in descending order.
                if (this.size > 1) sortWith { o1, o2 -> compareValues(o2.date, o1.date) }
                // Future days are removed after sorting, and a null date is passed to toMillis as
                // an empty string.
                removeIf { item -> viewModel.dateTimeUtils.isInFuture(viewModel.dateTimeUtils.toMillis(item.date.orEmpty())) }
            }
        } else mutableListOf()

        // The index is each day's position after sorting and filtering, so index 0 is the newest
        // remaining day.
        val workLogPdfDataList = workLogList.mapIndexed { index, worklog ->
            val projectNameSplit = worklog.date ?: ""
            val projects = worklog.projects
            val projectPdfData = projects?.mapIndexed { projectIndex, punchProject ->
                val travelTimeList =
                    worklog.travelTimeTimeline?.filter { it.project?._id == punchProject.project } ?: emptyList()
                WorkLogProjectPdfData(
                    projectIndex,
                    punchProject.punches?.firstOrNull()?.project,
                    punchProject.punches ?: emptyList(),
                    travelTimeList,
                    punchProject.projectTotal.unboxLongOrZero()
                )
            } ?: emptyList()
            // Punches are flattened across projects in project order to give the day-level list.
            val punches = projects?.flatMap { it.punches ?: emptyList() } ?: emptyList()
            WorkLogPdfData(
                index,
                projectNameSplit,
                projectPdfData,
                punches,
                worklog.dailyTravelTime.unboxLongOrZero(),
                worklog.unpaidBreak,
                worklog.getNoPunchInReasonTitle(viewModel.workLogPdfDataMapper.context),
                worklog.dailyTotal.unboxLongOrZero()
            )
        }

        // Each day contributes its own notes and then its projects' notes, and the combined list
        // is re-sorted with NoteDateComparator.
        val punchNotesEmployee = workLogList.flatMap { workLog ->
            (workLog.notes ?: emptyList()) + (workLog.projects?.flatMap { it.notes ?: emptyList() } ?: emptyList())
        }.sortedWith(NoteDateComparator())

        // Because the list is sorted, this uses the newest day that has projects. The rate is null
        // if no such punch exists.
        val firstPunch =
            workLogList.firstOrNull { item -> item.projects.isNotEmptyOrNull() }?.projects?.firstOrNull()?.punches?.firstOrNull()
        val employeeHourlyPrice = firstPunch?.employeeHourlyPrice

        val totalHours = workLogList.sumOf { it.dailyTotal.unboxLongOrZero() }
        val employee = WorkLogPdfEmployeeData(
            user, workLogPdfDataList,
            punchNotesEmployee, rate = employeeHourlyPrice
        )
        // Entries sharing a date string are summed. For example, totals of 3600000 and 1800000 on
        // the same date give 5400000 for that parsed date.
        val hoursPerDay = workLogList.groupBy { it.date.orEmpty() }.map { (date, workLogList) ->
            viewModel.dateTimeUtils.parseDate(date) to workLogList.sumOf { it.dailyTotal.unboxLongOrZero() }
        }.toMap()
        val payPeriodSummary = PayPeriodSummary(
            employee = user,
            totalMillis = totalHours,
            dailyMillis = hoursPerDay
        )
        return Pair(employee, payPeriodSummary)
    }
}
