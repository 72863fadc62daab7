/*
 * Uploads files under a title with one multipart call and refreshes the list on success. If that
 * call returns an error, a base64 retry is launched. A success from the retry refreshes, and an
 * error goes to handleError. Any thrown exception shows the internal error message.
 */
package app.photos3

import androidx.lifecycle.viewModelScope
import app.photos2.PhotoPartsConverter
import app.ui.fileToBase64
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UploadBase64PhotoRequest
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class UploadPhotoFilesTask(
    private val viewModel: PhotoListViewModel2,
    private val title: String,
    private val files: List<File>
) {
    suspend fun run() {
        val result = viewModel.photoRepository.updatePhotos(
            title,
            files.joinToString(",").toRequestBody(null),
            PhotoPartsConverter.toParts(ArrayList(files.map { it.absolutePath }))
        )
        when (result) {
            is DataSourceResult.Success -> viewModel.delayThenRefresh()
            is DataSourceResult.Error -> {
                // Multipart upload failed: retry with the files sent as base64
                viewModel.showLoading()
                // The retry runs in viewModelScope, not inside run, so run can return before the
                // retry completes.
                viewModel.viewModelScope.launch {
                    try {
                        val request = UploadBase64PhotoRequest(title, files.map { it.fileToBase64() })
                        // This result shadows the outer multipart result.
                        when (val result = viewModel.photoRepository.uploadBase64Photos(request)) {
                            is DataSourceResult.Success -> viewModel.delayThenRefresh()
                            is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
                        }
                    } catch (e: Exception) {
                        viewModel.showInternalErrorMessage(viewModel.resource.getString(R.string.internal_error))
                    }
                }
            }
        }
    }
}
