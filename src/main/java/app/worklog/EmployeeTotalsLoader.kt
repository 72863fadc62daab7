package app.worklog

import com.solrolio.entity.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import report.PayPeriodSummary
import report.WorkLogPdfEmployeeData

/** Loads the report details and the per-day summary for a single employee. */
internal class EmployeeTotalsLoader(
    private val viewModel: WorkLogViewModel,
    private val user: User,
) {
    /**
     * One loader per user. employeeTotal runs on the IO dispatcher, off the caller's thread.
     */
    suspend fun load(): Pair<WorkLogPdfEmployeeData, PayPeriodSummary> = withContext(Dispatchers.IO) {
        with(WorkLogReportLoader(viewModel, user)) { load() }
    }
}
