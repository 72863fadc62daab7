package app.clockin5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

// Creates compressed versions of files in compressedFiles, then launches
// UploadFilesJob in the view model scope to complete the upload
class UploadFilesCoroutine(
    private val sessionId: String,
    private val files: List<File>,
    private val viewModel: ClockInMainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Compress every file in order
        val compressedFiles = ArrayList<File>(files.size)
        // Files are compressed one at a time before loading is shown, so compressedFiles keeps the
        // order of files.
        for (file in files) {
            compressedFiles.add(
                viewModel.imageCompressionHelper.compressWithDefaults(file)
            )
        }

        viewModel.showLoading()

        // The upload runs in viewModelScope, not the passed scope, so cancelling the caller's
        // scope does not stop it.
        viewModel.viewModelScope.launch(block = UploadFilesJob(
            sessionId = sessionId,
            filesToUpload = compressedFiles,
            viewModel = viewModel,
        ))
    }
}
