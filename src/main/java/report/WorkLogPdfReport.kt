package report

import com.solrolio.entity.workLog.PayPeriodRange

/**
 * The pay-period work log PDF: the day tables (one per page of date columns, keyed by page number)
 * and one section per employee.
 */
data class WorkLogPdfReport(
    val payPeriod: PayPeriodRange,
    val employees: List<WorkLogPdfEmployeeData>,
    val dayData: Map<Int, WorkLogPdfDayData>,
)
