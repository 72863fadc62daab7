/*
 * Uploads photo files for an entity string, first as a multipart request through the photo
 * repository. If that returns an error, it tries again with base64 strings in a coroutine launched
 * in the view model's scope. Either success hides loading and shows a snackbar with the file
 * count. An error from the fallback goes to the view model's handler, and an exception thrown
 * inside the fallback shows an upload error message.
 */
package app.clockin5

import androidx.lifecycle.viewModelScope
import app.sync2.UpdatePhotosLambda
import app.sync2.UploadPhotoAction
import app.ui.fileToBase64
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UploadBase64PhotoRequest
import com.solrolio.enums.SnackbarType
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun uploadFilesJob(entity: String, photoFiles: List<File>, viewModel: ClockInMainViewModel) {

    // The multipart call carries the comma-joined files as a body with no media type, plus the
    // files' absolute paths turned into parts by photoPartsConverter.
    viewModel.photoRepository(
        UpdatePhotosLambda(
            viewModel.photoRepository,
            entity,
            photoFiles.joinToString(",").toRequestBody(null),
            viewModel.photoPartsConverter.toParts(photoFiles.map { it.absolutePath })
        )
    ).let { result ->
        when (result) {
            is DataSourceResult.Success -> {
                viewModel.hideLoading()

                viewModel.showSnackbarWithArgs(R.string.success, R.string.uploadPhotoSuccess, SnackbarType.SUCCESS, photoFiles.size)
            }
            is DataSourceResult.Error -> {
                viewModel.showLoading()

                // Falls back to a base64 upload when the multipart upload fails.
                viewModel.viewModelScope.launch {
                    // The try only covers the fallback, so an exception from the first call or the
                    // converter reaches the caller instead.
                    try {
                        viewModel.photoRepository(UploadPhotoAction(viewModel.photoRepository, UploadBase64PhotoRequest(entity, photoFiles.map { it.fileToBase64() })))
                            .let { resultUpload ->
                                when (resultUpload) {
                                    is DataSourceResult.Success -> {
                                        viewModel.hideLoading()

                                        viewModel.showSnackbarWithArgs(R.string.success, R.string.uploadPhotoSuccess, SnackbarType.SUCCESS, photoFiles.size)
                                    }
                                    is DataSourceResult.Error -> viewModel.handleError(resultUpload.dataSourceError)
                                }
                            }
                    } catch (e: Exception) {
                        viewModel.showInternalErrorMessage(viewModel.resources.getString(R.string.uploadPhotoError))
                    }
                }
            }
        }
    }
}
