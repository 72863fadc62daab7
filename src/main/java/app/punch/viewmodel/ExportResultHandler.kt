/*
 * Builds export files for a pay period in the requested formats and posts their Uris as
 * attachments. Loading is shown first. A coroutine on the IO dispatcher then starts one async task
 * for each PDF or XLSX format. It waits for all of them, hides loading, and posts the non-null
 * results to attachmentUrisEvent.
 */
package app.punch.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ExportResultHandler(private val viewModel: EvsaRiaViewModel) : (Pair<PayPeriodRange, List<ExportFileFormat>>) -> Unit {
    override fun invoke(bundleResult: Pair<PayPeriodRange, List<ExportFileFormat>>) {
        val (payPeriod, fileFormats) = bundleResult
        viewModel.showLoading()

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val fileTasks = mutableListOf<Deferred<Uri?>>().apply {
                for (format in fileFormats) {
                    // Formats other than PDF and XLSX give null from this when, so no task is
                    // added for them.
                    when (format) {
                        ExportFileFormat.PDF -> async {
                            withContext(Dispatchers.IO) {
                                // A thrown exception becomes null here, so one failed format does
                                // not make awaitAll fail for the others.
                                runCatching { loadPayPeriod(viewModel, payPeriod) as Uri? }.getOrNull()
                            }
                        }
                        ExportFileFormat.XLSX -> async {
                            withContext(Dispatchers.IO) {
                                runCatching { exportPunchLog(viewModel, payPeriod) as Uri? }.getOrNull()
                            }
                        }
                        else -> null
                    }?.let { add(it) }
                }
            }
            // The tasks run concurrently. Results follow the order of fileFormats; a file that
            // could not be made (a null Uri) is left out of what is posted.
            val attachments = fileTasks.awaitAll().filterNotNull()
            viewModel.hideLoading()

            // When every format failed or none was supported, nothing is posted, though loading is
            // still hidden.
            if (attachments.isNotEmpty()) {
                viewModel.attachmentUrisEvent.postValue(attachments)
            }
        }
    }
}
