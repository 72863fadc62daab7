/*
 * Exports the current project for a chosen pay period in each selected format. It shows loading,
 * then starts an IO coroutine with one async job for each PDF or XLSX entry. It waits for all of
 * them, hides loading and publishes the gathered results to exportResults if there are any.
 * Formats other than PDF and XLSX add no job.
 */
package app.timeclock

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PayPeriodExportLambda(@JvmField val viewModel: ClockInOutViewModel) : Function1<Pair<PayPeriodRange, List<ExportFileFormat>>, Unit> {
    override fun invoke(pair: Pair<PayPeriodRange, List<ExportFileFormat>>) {
        val (payPeriod, selectedFormats) = pair
        // With no project or project id, nothing happens and loading is never shown.
        val projectId = viewModel.project?._id ?: return
        viewModel.showLoading()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The jobs run concurrently, and awaitAll throws if any of them fails.
            val deferreds: MutableList<Deferred<Any?>> = mutableListOf()
            for (format in selectedFormats) {
                if (format == ExportFileFormat.PDF) {
                    viewModel.analyticsTracker.logEvent(AnalyticsEvent.EXPORT_PROJECT_PDF_SELECTED)
                    val deferred = async {
                        withContext(
                            Dispatchers.IO,
                            PunchesLoadLambda(viewModel, payPeriod)
                        )
                    }
                    deferreds.add(deferred)
                }
                if (format == ExportFileFormat.XLSX) {
                    viewModel.analyticsTracker.logEvent(AnalyticsEvent.EXPORT_PROJECT_XLSX_SELECTED)
                    val deferred = async {
                        withContext(
                            Dispatchers.IO,
                            ProjectLogExportLambda(viewModel, projectId, payPeriod)
                        )
                    }
                    deferreds.add(deferred)
                }
            }
            // Results keep the order of selectedFormats; for example, [XLSX, PDF] yields the XLSX
            // result first.
            val results = deferreds.awaitAll()
            viewModel.hideLoading()
            // An empty format list, or one with no PDF or XLSX, leaves exportResults untouched.
            if (results.isNotEmpty()) {
                viewModel.exportResults.k(results.H())
            }
        }
    }
}
