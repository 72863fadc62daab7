/*
 * Drives a photo viewer that opens at a position passed in the screen arguments and tracks which
 * photo is current. selectPosition keeps currentPhoto and the position label in step with the
 * photo list, ignoring indexes outside it. Downloading first prepares the media provider, then
 * asks for a permission; only if it is granted does it fetch the current photo in a coroutine and
 * then call share. The permission requester is released when the view model is cleared.
 */
package com.solrolio.viewModel.gallery

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.MediaBaseViewModel
import com.solrolio.R
import com.solrolio.entity.photo.solroLio.Photo
import download.DownloadHelper
import app.livedata.SingleLiveEvent
import gallerynav.GalleryArgs
import helpers.SharedHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import media.MediaProvider
import repository.PhotoRepository
import utils.BitmapUtils
import app.core.PermissionRequester
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.core.IntentFactory

class GalleryViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    mediaProvider: MediaProvider,
    private val bitmapUtils: BitmapUtils,
    private val fileUtils: ImageFileHelper,
    private val dateTimeUtils: DateTimeHelper,
    private val photoRepository: PhotoRepository,
    private val permissionManager: PermissionRequester,
    private val downloadHelper: DownloadHelper,
    private val intentUtils: IntentFactory,
    private val sharedHelper: SharedHelper

) : MediaBaseViewModel(mediaProvider) {

    /**
     * Read once at construction; init copies its photos and start position.
     */
    private val args: GalleryArgs = GalleryArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * One-shot events, delivered once per set value rather than replayed like plain LiveData.
     */
    val photos = SingleLiveEvent<List<Photo>>()
    val position = SingleLiveEvent<Int>()
    val selectedPhoto = SingleLiveEvent<Photo>()
    val downloadedUri = SingleLiveEvent<Uri>()
    val currentPhoto = MutableLiveData<Photo>()
    /**
     * Holds (index, count); index is zero-based, as passed to selectPosition.
     */
    val positionLabel = MutableLiveData<Pair<Int, Int>>()
    val shareIntent = SingleLiveEvent<Intent>()

    init {
        photos.value = args.photos.toList()
        // A negative start position skips setting the position and current photo.
        if (args.position >= 0) {
            position.value = args.position
            selectPosition(args.position)
        }
    }

    override fun onCleared() {
        super.onCleared()
        permissionManager.release()
    }

    /**
     * The provider is prepared before the permission request, so it is ready when onGranted calls
     * startDownload.
     */
    fun downloadWithPermission(fragment: Fragment) {
        mediaProvider.prepare(fragment)
        permissionManager.withPermission(fragment, onGranted = {
            startDownload()
        }, onDenied = {
            showError(R.string.write_external_storage_permission_error)
        })
    }

    fun selectPosition(position: Int) {
        photos.value?.apply {
            // For example, with 5 photos, position 2 yields label (2, 5), while position 5 or -1
            // changes nothing.
            if (position >= 0 && position < this.size) {
                currentPhoto.value = this[position]
                positionLabel.value = Pair(position, this.size)
            }
        }
    }

    fun startDownload() {
        // Does nothing when no photo is current.
        currentPhoto.value?.apply {
            showProgress()
            viewModelScope.launch {
                // share runs only after the download finishes.
                async {
                    downloadHelper.downloadUris(this@apply)
                }.await()
                this@GalleryViewModel.share()
            }
        }
    }

}
