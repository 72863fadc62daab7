/*
 * Downloads every selected photo in parallel, each as a child of the supplied scope and saved
 * under its _id plus ".jpg", then clears loading and toggles actions.
 */
package app.photos3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DownloadPhotosTask(
    private val scope: CoroutineScope,
    private val viewModel: PhotoListViewModel2
) {
    suspend fun run() {
        val selectedPhotos = viewModel.photoMultiChoiceHelper.getSelectedPhotos()
        val deferreds = selectedPhotos.map {
            scope.async {
                viewModel.downloadHelper.download(it.url, it._id + ".jpg")
            }
        }
        // Suspends until every download has finished, so the loading state stays up until the last
        // one.
        deferreds.awaitAll()
        viewModel.hideLoading()
        viewModel.toggleActions()
    }
}
