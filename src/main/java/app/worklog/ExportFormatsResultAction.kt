/*
 * Handles the user's choice of export formats and pay period. It stores both on the view model and
 * logs one analytics event for each recognised format. It then routes the export by the signed-in
 * user's role. Owners, managers and supervisors with view-all permission go through
 * publishSelectedRange, while other supervisors and labourer-type roles call exportLogs for their
 * own logs. A QuickBooks request from a company without a QuickBooks connection ends the flow
 * early with a finishExport signal.
 */
package app.worklog

import analytics.AnalyticsEvent
import app.ui.orFalse
import app.ui.signalAsync
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import com.solrolio.enums.UserRole

class ExportFormatsResultAction(
    private val viewModel: WorkLogViewModel
) : (Pair<PayPeriodRange, List<ExportFileFormat>>) -> Unit {
    override fun invoke(result: Pair<PayPeriodRange, List<ExportFileFormat>>) {
        val (range, formats) = result
        // The formats are stored first because the QuickBooks check below reads them back from
        // viewModel.exportFormats.
        viewModel.exportFormats = formats
        // One event per format, so choosing PDF and QUICK_BOOK logs two events; any other format
        // logs nothing.
        formats.forEach { format ->
            when (format) {
                ExportFileFormat.PDF -> {
                    viewModel.analyticsEngine.logEvent(AnalyticsEvent.EXPORT_BTN_EXPORT_WORKLOG_PDF_CLICKED)
                }
                ExportFileFormat.XLSX -> {
                    viewModel.analyticsEngine.logEvent(AnalyticsEvent.EXPORT_BTN_EXPORT_WORKLOG_CSV_CLICKED)
                }
                ExportFileFormat.QUICK_BOOK -> {
                    viewModel.analyticsEngine.logEvent(AnalyticsEvent.EXPORT_BTN_EXPORT_WORKLOG_QUICK_BOOKS_CLICKED)
                }
                else -> {}
            }
        }
        viewModel.currentPayPeriodRange = range
        val user = viewModel.appPreferences.getUser()
        val permissions = viewModel.appPreferences.getUser()?.permissions
        // A null user makes every role flag false, so none of the branches at the end runs.
        val isOwner = user?.role == UserRole.OWNER || user?.role == UserRole.MANAGER
        val isSupervisor = user?.role == UserRole.SUPERVISOR &&
                (permissions?.workLog?.viewAllWorkLog.orFalse())
        // This tests the negation of the same permission expression as isSupervisor, so exactly
        // one of the two supervisor flags holds for a supervisor.
        val isSupervisorWithoutViewAll = user?.role == UserRole.SUPERVISOR &&
                (permissions?.workLog?.viewAllWorkLog.orFalse().not())
        val isLabourer = user?.role == UserRole.LABOURER || user?.role == UserRole.UNASSIGNED ||
                user?.role == UserRole.INVITED

        // Check if company has QuickBooks integration before proceeding with QuickBooks export
        val companyHasQuickBooks = viewModel.appPreferences.getCompany()?.isQuickBooksConnected() ?: false

        // Analytics and state are already updated by this point. With PDF and QUICK_BOOK chosen
        // together, the whole export stops, not only the QuickBooks part.
        if (viewModel.exportFormats.contains(ExportFileFormat.QUICK_BOOK) && !companyHasQuickBooks) {
            // Company doesn't have QuickBooks integration
            viewModel.finishExport.signalAsync()
            return
        }

        when {
            // Each flag tests different role values, so at most one branch matches; roles not
            // listed here do nothing.
            isOwner -> {
                viewModel.publishSelectedRange()
            }
            isSupervisor -> {
                viewModel.publishSelectedRange()
            }
            isSupervisorWithoutViewAll -> {
                viewModel.exportLogs(emptyArray(), useCurrentUser = true)
            }
            isLabourer -> {
                viewModel.exportLogs(emptyArray(), useCurrentUser = true)
            }
        }
    }
}
