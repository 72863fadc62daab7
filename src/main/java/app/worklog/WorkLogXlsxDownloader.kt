/*
 * Sends the XLSX request and, only when every result succeeds, unwraps the link and downloads the
 * file named after its last path segment. It then returns the file's URI, or null otherwise.
 */
package app.worklog

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.link.Link
import com.solrolio.entity.user.User
import app.api.areAllSuccess
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import android.net.Uri

/** Requests the pay-period XLSX link for the given users, downloads the file and copies it to shared storage. */
internal class WorkLogXlsxDownloader(
    private val viewModel: WorkLogViewModel,
    private val users: List<User>,
) {
    suspend fun download(): Uri? = coroutineScope {
        // The request is awaited at once, so it runs in sequence before the download.
        val result = async { XlsxRequestSender(viewModel, users).send() }.await()
        // A failed request, a non-success payload or a null link all end with null.
        val xslxLink = result
            .takeIf { areAllSuccess(it) }
            ?.let { (it as? DataSourceResult.Success<*>)?.data as BaseDataResponse<*>? }
            ?.data as Link?

        xslxLink?.link?.let { linkUrl ->
            val file = viewModel.downloadHelper.download(
                urlString = linkUrl,
                filename = linkUrl.substringAfterLast('/'),
            )
            viewModel.fileUtils.getFileUri(file)
        }
    }
}
