package app.punch.viewmodel

import pdfmodel.ProjectPdfReport
import com.solrolio.entity.workLog.PayPeriodRange

// Collects punch and travel data for the selected pay period, then hands the report to the PDF provider and returns its result.
suspend fun loadPayPeriod(
    viewModel: EvsaRiaViewModel,
    it: PayPeriodRange,
): Any? {
    val punchesResponse = viewModel.fetchPunches(it.startDate, it.endDate)
    // A null response gives empty lists, so a PDF is still generated rather than failing.
    val punches = punchesResponse?.punches ?: listOf()
    val travelTime = punchesResponse?.travelTime ?: listOf()
    val projectReport = ProjectPdfReport(it, viewModel.project, punches, travelTime)
    return viewModel.pdfProvider.buildProjectReport(projectReport)
}
