/*
 * Deletes the current photo once the user confirms, then updates the gallery list in
 * PhotoViewerViewModel. The delete runs in viewModelScope while loading is shown. On success the
 * photo is filtered out by _id, and the screen navigates back when none remain. On error,
 * handleError receives the data source error.
 */
package app.photo.upload

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.photo.solroLio.Photo
import kotlinx.coroutines.launch

class PhotoConfirmLambda(val viewModel: PhotoViewerViewModel): Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val photo = viewModel.currentPhoto.value ?: return
            viewModel.showLoading()
            viewModel.viewModelScope.launch {
                val result = viewModel.photoRepository.deletePhoto(photo._id)
                if (result is DataSourceResult.Success) {
                    // The deleted photo is stored here before the list is changed.
                    viewModel.selectedPhotoLiveData.value = photo
                    val photos = viewModel.photosLiveData.value as List<Photo>?
                    if (photos != null) {
                        val updatedPhotos = photos.filter { p ->
                            p._id != photo._id
                        }
                        // Removing the only photo leaves an empty list, so the screen navigates
                        // back instead of showing an empty gallery.
                        if (updatedPhotos.isEmpty()) {
                            viewModel.navigateBack()
                        } else {
                            viewModel.photosLiveData.value = updatedPhotos
                        }
                    }
                    // Only the Success branch calls hideLoading here.
                    viewModel.hideLoading()
                } else if (result is DataSourceResult.Error) {
                    viewModel.handleError(result.dataSourceError)
                }
            }
        }
    }
}
