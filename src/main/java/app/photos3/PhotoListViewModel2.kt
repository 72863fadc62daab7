/*
 * Backs a project's photo list screen. It loads the project's photos from one of two repository
 * sources, exposes them and the selection state as LiveData, and uploads picked images. The
 * navigation arguments decide the source: with a refId, refresh loads the first page and
 * fetchMorePhotos appends later pages through the shared page, hasMore and loadingMore fields.
 * Loaded lists reach the screen through showPhotos or the paging extension, and failures go to
 * handleError. The selection state is observed forever from init until onCleared removes the
 * observer.
 */
package app.photos3

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.camera.ImageDownloader
import app.camera.PhotoCompressor
import app.clockin.CompanyCamLinks
import app.core.BitmapLoader
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.core.IntentFactory
import app.core.PermissionRequester
import app.livedata.SingleLiveEvent
import app.media.capture.ImagePickerController
import app.onboarding3.MediaViewModel
import app.photos.PhotoSelector
import app.photos2.PhotoPartsConverter
import app.sync2.PhotoRepository
import app.util2.CompanyCamPhotoMapper
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import com.solrolio.entity.response.CompanyCamPhotosResponse
import com.solrolio.entity.response.PhotosResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation2.PhotoListFragmentArgs
import java.io.File

class PhotoListViewModel2(
    savedStateHandle: SavedStateHandle,
    mediaProvider: ImagePickerController,
    internal val photoRepository: PhotoRepository,
    internal val photoMultiChoiceHelper: PhotoSelector,
    internal val photoPartsConverter: PhotoPartsConverter,
    internal val dateTimeUtils: DateTimeHelper,
    internal val fileUtils: ImageFileHelper,
    internal val bitmapUtils: BitmapLoader,
    internal val downloadHelper: ImageDownloader,
    internal val permissionChecker: PermissionRequester,
    internal val photoMapper: CompanyCamPhotoMapper,
    private val intentUtils: IntentFactory,
    internal val linkBuilder: CompanyCamLinks,
    private val imageCompressionHelper: PhotoCompressor
) : MediaViewModel(mediaProvider) {
       internal val photosLiveData = MutableLiveData<List<PhotoAdapterWrapper>?>()
       val photos: LiveData<List<PhotoAdapterWrapper>?> = photosLiveData

       internal val photoCountLiveData = MutableLiveData<Int>()
       val photoCount: LiveData<Int> = photoCountLiveData

       /**
        * Holds every photo loaded so far; refresh replaces it and fetchMorePhotos appends to it.
        */
       internal val photoListLiveData = MutableLiveData<List<Photo>?>()
       internal val isEmptyLiveData = MutableLiveData<Boolean>()
       internal val showEmptyStateLiveData = MutableLiveData<Boolean>()
       internal val loadingLiveData = MutableLiveData<Boolean>()
       private val selectionEnabledLiveData = MutableLiveData(false)
       val selectionEnabled: LiveData<Boolean> = selectionEnabledLiveData
       private val uploadEnabledLiveData = MutableLiveData(false)
       val uploadEnabled: LiveData<Boolean> = uploadEnabledLiveData
       private val deleteEnabledLiveData = MutableLiveData(false)
       val deleteEnabled: LiveData<Boolean> = deleteEnabledLiveData
       private val shareEnabledLiveData = MutableLiveData(false)
       val shareEnabled: LiveData<Boolean> = shareEnabledLiveData
       internal val hasProjectLiveData = MutableLiveData(false)
       internal val pickedUrisEvent = SingleLiveEvent<List<Uri>>()
       val pickedUris: LiveData<List<Uri>> = pickedUrisEvent
       /**
        * Registered with observeForever in init, so it must be removed by hand in onCleared.
        */
       private val mediaObserver = PhotoGroupObserver(this)
       internal val intentEvent = SingleLiveEvent<Intent>()

       /**
        * Built once from the saved arguments, and a missing key throws at construction. projectId
        * must also be non-null, while refId may be null. A null refId selects the plain getPhotos
        * source instead of the paged CompanyCam source.
        */
       internal val projectRef = run {
           if (!savedStateHandle.contains("projectId")) {
               throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
           }
           val projectId = savedStateHandle.get<String>("projectId")
               ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
           if (!savedStateHandle.contains("refId")) {
               throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
           }
           val refId = savedStateHandle.get<String>("refId")
           PhotoListFragmentArgs(projectId, refId)
       }
       /**
        * The last page loaded. fetchMorePhotos requests page + 1 and increments this only on
        * success, so after page 1 the next request asks for page 2.
        */
       internal var page = 1
       /**
        * Cleared by fetchMorePhotos on both success and error.
        */
       internal var loadingMore = false
       internal var hasMore = true

       // Kept so the same instance can be unobserved in onCleared
       private val selectedItemsLiveData = photoMultiChoiceHelper.state

    /**
     * The upload callback is set here before refresh starts the first load. Picked items that are
     * not File instances are dropped before upload.
     */
    init {
        hasProjectLiveData.value = projectRef.refId != null
        mediaProvider.onCameraPermissionDenied = {}
        mediaProvider.onStoragePermissionDenied = {}
        mediaProvider.onImagesReady = { uploadFiles(it.filterIsInstance<File>()) }
        refresh()
        selectedItemsLiveData.observeForever(mediaObserver)
    }

    /**
     * Suspends the calling coroutine for 5 seconds, then starts a reload from page 1.
     */
    internal suspend fun delayThenRefresh() {
        delay(5000)
        refresh()
        hasMore = true
        page = 1
    }

    /**
     * An empty list does nothing. With 12 files, only the first 10 are compressed and uploaded,
     * and the limit message is shown.
     */
    fun uploadFiles(files: List<File>) {
        if (files.isEmpty()) return
        // At most 10 images are uploaded at once
        val limitedFiles = files.take(10)
        if (files.size > 10) {
            showMessageResId(R.string.error_10_images)
        }
        // Compression runs inside this coroutine before loading is shown. The upload is launched
        // as its own job, so this coroutine ends once it has started the upload.
        viewModelScope.launch {
            val compressedFiles = limitedFiles.map { imageFile ->
                imageCompressionHelper.compressWithDefaults(imageFile)
            }
            val projectId = projectRef.projectId
            showLoading()
            viewModelScope.launch { UploadPhotoFilesTask(this@PhotoListViewModel2, projectId, compressedFiles).run() }
        }
    }

    fun openMediaSourcePicker() = navigateTo(ActionOnlyNavDirections(R.id.action_profileFragment_to_profilePhotoBottomSheet))

    /**
     * A null count counts as no selection.
     */
    fun hasSelection(): Boolean {
        val count = photoCountLiveData.value ?: 0
        return count > 0
    }

    /**
     * Resets paging before loading, so a later fetchMorePhotos continues from page 2. Either
     * branch shows loading and ends in showPhotos on success or in handleError on failure.
     */
    fun refresh() {
        page = 1
        hasMore = true
        if (projectRef.refId != null) {
            showLoading()
            viewModelScope.launch {
                // refId is read again to get a non-null value inside the coroutine; if it is null,
                // the coroutine ends without a request.
                val refId = projectRef.refId ?: return@launch
                val result = photoRepository.apiCall<CompanyCamPhotosResponse?> {
                    photoRepository.getCompanyCamPhotos(refId)
                }
                if (result is DataSourceResult.Success) {
                    val photos = photoMapper.toPhotos(result.data?.photos)
                    showPhotos(photos)
                } else if (result is DataSourceResult.Error) {
                    handleError(result.dataSourceError)
                }
            }
        } else {
            showLoading()
            viewModelScope.launch {
                val result = photoRepository.apiCall<PhotosResponse?> {
                    // This source has no paging, and its photos are shown as returned, without the
                    // mapper.
                    photoRepository.getPhotos(projectRef.projectId, null, null)
                }
                if (result is DataSourceResult.Success) {
                    val photos = result.data?.photos
                    showPhotos(photos)
                } else if (result is DataSourceResult.Error) {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * A null list keeps the previous photos and selection but still marks the screen empty. An
     * empty list replaces them. Loading is cleared in both cases.
     */
    fun showPhotos(photoList: List<Photo>?) {
        if (photoList != null) {
            photoListLiveData.value = photoList
            photoMultiChoiceHelper.setPhotos(photoList)
        }
        isEmptyLiveData.value = photoList.isNullOrEmpty()
        showEmptyStateLiveData.value = photoList.isNullOrEmpty()
        loadingLiveData.value = false
        hideLoading()
    }

    /**
     * Each flag is flipped on its own, and a null value counts as false. The first call therefore
     * turns all four on.
     */
    fun toggleActions() {
        selectionEnabledLiveData.value = selectionEnabledLiveData.value != true
        shareEnabledLiveData.value = shareEnabledLiveData.value != true
        uploadEnabledLiveData.value = uploadEnabledLiveData.value != true
        deleteEnabledLiveData.value = deleteEnabledLiveData.value != true

        // Turning selection off clears the selected ids, marks every date as unselected and then
        // resets the helper's state.
        if (selectionEnabledLiveData.value == false) {
            photoMultiChoiceHelper.selectedIds.clear()
            val dateSelection = photoMultiChoiceHelper.dateSelection
            for (date in dateSelection.keys) {
                dateSelection[date] = false
            }
            photoMultiChoiceHelper.resetState()
        }
    }

    override fun onCleared() {
        // The observer is removed first because observeForever is not tied to any lifecycle.
        selectedItemsLiveData.removeObserver(mediaObserver)
        super.onCleared()
        // The picker and permission launchers are released so the view model holds none of them
        // after clearing.
        mediaProvider.permissionsLauncher = null
        mediaProvider.cameraPermissionLauncher = null
        mediaProvider.galleryLauncher = null
        mediaProvider.cameraLauncher = null
        permissionChecker.unregisterLaunchers()
    }
}
