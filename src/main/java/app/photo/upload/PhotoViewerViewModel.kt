package app.photo.upload

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.camera.ImageDownloader
import app.clockin.CompanyCamLinks
import app.core.BitmapLoader
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.core.IntentFactory
import app.core.PermissionRequester
import app.gallery.args.PhotoViewerFragmentArgs
import app.media.capture.ImagePickerController
import app.onboarding3.MediaViewModel
import app.sync2.PhotoRepository
import com.solrolio.R
import com.solrolio.entity.photo.solroLio.Photo
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent

/**
 * ViewModel for managing photo data and interactions in a photo viewer.
 *
 * This ViewModel handles operations such as downloading photos, managing photo
 * selection, and providing photo data to the UI.
 *
 */
class PhotoViewerViewModel(
  savedStateHandle: SavedStateHandle,
  mediaProvider: ImagePickerController,
  internal val bitmapUtils: BitmapLoader,
  internal val fileUtils: ImageFileHelper,
  internal val dateTimeUtils: DateTimeHelper,
  internal val photoRepository: PhotoRepository,
  val permissionChecker: PermissionRequester,
  private val downloadHelper: ImageDownloader,
  private val intentUtils: IntentFactory,
  private val linkBuilder: CompanyCamLinks,
) : MediaViewModel(mediaProvider) {

  // Navigation arguments read from the saved state: required "photos" and "refId", optional "position" (default 0)
  internal val photoPager: PhotoViewerFragmentArgs = run {
    if (!savedStateHandle.contains("photos")) {
      throw IllegalArgumentException("Required argument \"photos\" is missing and does not have an android:defaultValue")
    }
    // Each element is cast to Photo, so an array holding any other Parcelable throws
    // ClassCastException here.
    val photos = savedStateHandle.get<Array<Parcelable>>("photos")
      ?.map { it as Photo }
      ?.toTypedArray()
      ?: throw IllegalArgumentException("Argument \"photos\" is marked as non-null but was passed a null value")
    // A present but null position throws; only a missing key falls back to 0.
    val position: Int = if (savedStateHandle.contains("position")) {
      savedStateHandle.get<Int>("position")
        ?: throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
    } else {
      0
    }
    if (!savedStateHandle.contains("refId")) {
      throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
    }
    // Only the key's presence is checked, so refId may still be null.
    val refId = savedStateHandle.get<String>("refId")
    PhotoViewerFragmentArgs(photos, refId, position)
  }

  val photosLiveData = SingleLiveEvent<List<Photo>>()
  val positionLiveData = SingleLiveEvent<Int>()
  val selectedPhotoLiveData = SingleLiveEvent<Photo>()
  val uriLiveData = SingleLiveEvent<Uri>()

  val currentPhoto = MutableLiveData<Photo>()
  val positionPair = MutableLiveData<Pair<Int, Int>>()
  val intentLiveData = SingleLiveEvent<Intent>()

  init {
    photoPager.photos.let { photos ->
      photosLiveData.value = photos.toList()

      photoPager.position.takeIf { it >= 0 }?.also { position ->
        positionLiveData.value = position
        // photosLiveData is set just above because selectPosition reads it; a negative position
        // skips selection entirely.
        selectPosition(position)
      }
    }
  }

  /**
   * Selects a photo at the given position and updates the current photo LiveData.
   *
   * @param selectedPosition The position of the photo to select.
   */
  fun selectPosition(selectedPosition: Int) {
    // Does nothing if the list is unset or the index is out of range, leaving the previous
    // selection in place.
    photosLiveData.value?.also { photoList ->
      if (selectedPosition in photoList.indices) {
        currentPhoto.value = photoList[selectedPosition]
        // Holds the index and the list size, e.g. (2, 5) for the third of five photos.
        positionPair.value = Pair(selectedPosition, photoList.size)
      }
    }
  }

  /**
   * Downloads the current photo.
   * Shows loading while the download runs.
   */
  fun downloadCurrentPhoto() {
    // With no current photo, no loading is shown and nothing is launched.
    currentPhoto.value?.also { currentPhoto ->
      showLoading()
      viewModelScope.launch {
        async { downloadHelper.downloadPhoto(currentPhoto) }.await()
        // Runs only after downloadPhoto has returned.
        hideLoading()
      }
    }

  }

  /** CompanyCam, where a synced project's photos live; its store page opens when it is not installed. */
  val externalApp = ExternalApp(COMPANY_CAM_PACKAGE)
  val storeLinks = StoreLinks()

  fun onCloseClicked() = navigateBack()

  /** Asks to confirm the delete: a CompanyCam photo (the gallery has a refId) through its own dialog. */
  suspend fun showDeleteMessage() = showStatusMessage()

  fun deletePhoto() = PhotoConfirmLambda(this).invoke(true)

  /** The confirm dialog was declined: the photo stays and the gallery shows it as before. */
  fun cancelDelete() = Unit

  /** Opens the project the photos come from in the CompanyCam app. */
  fun openCompanyCam() {
    photoPager.refId?.let { linkBuilder.projectUri(it) }?.let {
      intentLiveData.value = IntentFactory.createViewIntent(it)
    }
  }

  /** Opens CompanyCam's page in the store, from which it is installed. */
  fun openGooglePlayToChooser() {
    externalApp.packageName?.let { storeLinks.getLink(it) }?.let { openLink(it) }
  }

  override fun onCleared() {
    super.onCleared()
    permissionChecker.unregisterLaunchers()
  }

}
