package report

import app.core.DateTimeHelper
import app.di.AppContext

/** What the day sections of the project timesheet PDF are built with. */
class EmployeeDayReportMapper(
    val context: AppContext,
    val dateTimeUtils: DateTimeHelper,
    val employeeReportMapper: PdfReportRowBuilder,
)
