/*
 * Turns the selected photos into file URIs on the IO dispatcher, with one async job per photo.
 * Each job loads the photo's bitmap, saves it to a file named from the current timestamp and maps
 * that file to a URI. The URIs are published through pickedUrisEvent, then loading is hidden.
 */
package app.photos3

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber

class PhotoListLoader(private val viewModel: PhotoListViewModel2) {
    suspend fun load() {
        val uris = withContext(Dispatchers.IO) {
            val selectedPhotos = viewModel.photoMultiChoiceHelper.getSelectedPhotos()
            selectedPhotos.map {
                async {
                    try {
                        val bitmap = viewModel.bitmapUtils.loadBitmapAsync(it.url, null)
                        // The timestamp is formatted separately for each photo at the moment its
                        // bitmap has loaded.
                        val timestamp = viewModel.dateTimeUtils.fileNameDateFormat.format(Date(System.currentTimeMillis()))
                        viewModel.fileUtils.saveBitmapToFile(timestamp, bitmap)?.let { viewModel.fileUtils.getFileUri(it) }
                    } catch (e: Exception) {
                        Timber.tag("ShareImage").e(e, "Failed to share image with URL: %s", it.url)
                        // Returning null marks this photo as failed, and filterNotNull then drops
                        // it. Because the exception is caught inside the job, the other photos
                        // still finish.
                        null
                    }
                }
            }.awaitAll().filterNotNull()
        }

        // This runs after withContext returns, so the value is set back on the caller's context.
        viewModel.pickedUrisEvent.value = uris
        viewModel.hideLoading()
        viewModel.toggleActions()
    }
}
