/*
 * When called with false, builds a link from the photo pager and posts an intent to open it; a
 * null pager or link posts nothing.
 */
package app.photo.upload

class OpenPhotoIntentLambda(val viewModel: PhotoViewerViewModel):
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            viewModel.photoPager.value?.let {
                val uri = viewModel.photoLinkBuilder.build(it)
                uri?.let { viewModel.intentLiveData.postValue(viewModel.intentUtils.openViewUri(it)) }
            }
        }
    }
}
