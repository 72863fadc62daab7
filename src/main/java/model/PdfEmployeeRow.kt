package model

/**
 * One employee's line in the project timesheet PDF: the texts shown in the columns and the values
 * they were made from, filled in by PdfReportRowBuilder.
 */
class PdfEmployeeRow {
    var employeeName: String = ""
    var totalOnSiteTimeTitle: String = ""
    var totalTravelTimeTitle: String = ""
    var totalTimeTitle: String = ""
    var hourlyRateTitle: String = ""
    var totalCostTitle: String = ""
    var onSiteHours: Long = 0L
    var onSiteMinutes: Long = 0L
    var onSiteMillis: Long = 0L
    var travelHours: Long = 0L
    var travelMinutes: Long = 0L
    var travelMillis: Long = 0L
    var totalHours: Long = 0L
    var totalMinutes: Long = 0L
    var totalMillis: Long = 0L
    var hourlyRate: Float = 0f
    var totalCost: Float = 0f
    var edited: Boolean = false
    var added: Boolean = false
    var outside: Boolean = false

    /** Rows are listed by employee name. */
    val sortKey: String get() = employeeName
}
