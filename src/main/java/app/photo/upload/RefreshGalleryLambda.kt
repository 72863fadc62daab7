/*
 * Zero-argument callback that triggers the view model's downloadCurrentPhoto.
 */
package app.photo.upload

class RefreshGalleryLambda(val viewModel: PhotoViewerViewModel):
    Function0<Unit> {
    override fun invoke() {
        viewModel.downloadCurrentPhoto()
    }
}
