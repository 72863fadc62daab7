package report

import java.util.Date

/** One page of the day table: its date columns and a row per employee; the first page adds a total column. */
data class WorkLogPdfDayData(
    val showExtraColumn: Boolean,
    val dates: List<Date>,
    val employeeRows: List<PayPeriodSummary>,
)
