/*
 * Backs a screen listing the photos of one project, or of one reference within it when a refId
 * argument is present. Construction reads the arguments from the SavedStateHandle. The init block
 * then points the media provider's result, camera and error callbacks at this instance, starts the
 * first load, and begins copying the multi-choice helper's selection size into selectedCount.
 * Picked or captured files go through onFilesSelected, which keeps at most ten and hands their
 * paths to saveFiles in a coroutine. Selection mode flips a group of LiveData flags together, and
 * leaving it clears the helper's selection. onCleared detaches the observer and drops the
 * provider's fragment and launcher references.
 */
package com.solrolio.viewModel.photos

import androidx.core.net.toFile
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import base.BasePhotoViewModel
import base.CameraRequestListener
import base.PhotoErrorListener
import base.PhotoPermissionListener
import base.PhotoResultListener
import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import com.solrolio.R
import app.livedata.SingleLiveEvent
import helpers.DownloadHelper
import images.ImageLoader
import managers.ConfigHelper
import media.MediaHelper
import navigation.OpenCameraEvent
import navigation.ProjectRef
import providers.MediaProvider
import repository.PhotoRepository
import selection.MultiChoiceHelper
import utils.BitmapUtils
import app.core.PermissionRequester
import app.core.DateTimeHelper
import app.core.ImageFileHelper
import app.core.IntentFactory
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhotoListViewModel(
    savedStateHandle: SavedStateHandle,
    mediaProvider: MediaProvider,
    val repository: PhotoRepository,
    private val photoMultiChoiceHelper: MultiChoiceHelper,
    imageLoader: ImageLoader,
    private val dateTimeUtils: DateTimeHelper,
    private val fileUtils: ImageFileHelper,
    private val bitmapUtils: BitmapUtils,
    private val downloadHelper: DownloadHelper,
    val permissionHelper: PermissionRequester,
    mediaHelper: MediaHelper,
    private val intentUtils: IntentFactory,
    private val configHelper: ConfigHelper,
) : BasePhotoViewModel(mediaProvider) {

    /**
     * Resolved once, at construction. A missing projectId or refId key, or a null projectId,
     * throws IllegalArgumentException, so the screen must be opened with both keys present. refId
     * itself may be null, and a null refId selects project-wide mode below.
     */
    private val projectRef = run {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("refId")) {
            throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
        }
        ProjectRef(projectId, savedStateHandle.get<String>("refId"))
    }

    /*
    UI
     */
    private val _photoItems = MutableLiveData<List<PhotoAdapterWrapper>>()
    val photoItems: LiveData<List<PhotoAdapterWrapper>> = _photoItems

    /**
     * Written only by photosObserver. hasSelection reads it.
     */
    val selectedCount = MutableLiveData<Int>()
    private val _photoList = MutableLiveData<List<Photo>>()
    private val _emptyState = MutableLiveData<Boolean>()
    private val _noPhotos = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()

    /**
     * These four flags start false. toggleSelectionMode inverts each of them from its own current
     * value.
     */
    val selectionMode = MutableLiveData(false)
    val addEnabled = MutableLiveData(false)
    val deleteEnabled = MutableLiveData(false)
    val shareEnabled = MutableLiveData(false)
    val refSectionVisible = MutableLiveData(false)
    private val _pickedUris = SingleLiveEvent<List<Uri>>()
    val pickedUris: SingleLiveEvent<List<Uri>> = _pickedUris

    /**
     * Held in a field so that onCleared can remove this exact instance.
     */
    private val photosObserver = Observer<Int> { count ->
        selectedCount.value = count
    }

    // Kept so that onCleared removes the observer from the same LiveData it was added to
    private val selectedCountSource = Transformations.map(photoMultiChoiceHelper.selectionChanges) {
        photoMultiChoiceHelper.selectedPhotos.size
    }

    val launchIntent = SingleLiveEvent<Intent>()

    private val imageLoaderRef = imageLoader
    private val mediaHelperRef = mediaHelper

    private var pageNumber = 1
    private var isLoading = false
    private var isFirstLoad = true

    init {
        // The reference section is shown only when a refId was passed.
        refSectionVisible.value = projectRef.refId != null
        mediaProvider.resultListener = PhotoResultListener(this)
        mediaProvider.cameraListener = CameraRequestListener(this)
        mediaProvider.errorListener = PhotoErrorListener(this)
        PhotoPermissionListener(this)
        loadPhotos()

        // observeForever has no lifecycle owner, so this observer stays active until
        // removeObserver runs in onCleared.
        selectedCountSource.observeForever(photosObserver)
    }

    /**
     * Keeps the first ten files. With 12 files, files 1 to 10 are saved, files 11 and 12 are
     * dropped, and a toast reports the limit. projectId and the absolute paths are captured before
     * the coroutine starts.
     */
    override fun onFilesSelected(files: List<File>) {
        val selectedFiles = files.take(10)
        if (files.size > 10)
            showToast(R.string.toast_max_note_photo_error)
        val projectId = projectRef.projectId
        val photoPaths = selectedFiles.map { it.absolutePath }
        clearCache()
        viewModelScope.launch {
            saveFiles(projectId, photoPaths)
        }
    }

    /**
     * A null count, which means the observer has not fired yet, counts as no selection.
     */
    fun hasSelection() = selectedCount.value?.let { it > 0 } ?: false

    /**
     * The cache is cleared synchronously, before either coroutine starts. A non-null refId loads
     * only that reference's photos; a null refId loads the whole project.
     */
    fun loadPhotos() {
        clearCache()
        if (projectRef.refId != null) {
            viewModelScope.launch {
                loadRefPhotos()
            }
        } else {
            viewModelScope.launch {
                loadProjectPhotos()
            }
        }
    }

    fun onCameraResult(data: Bundle) {
        val parcelables: Array<out Parcelable>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableArray(
                    "photo.camera.result",
                    Uri::class.java
                )
            } else {
                data.getParcelableArray(
                    "photo.camera.result"
                )
            }
        val uris = parcelables as Array<Uri>?
        uris?.let {
            // toFile accepts only file-scheme Uris and throws for any other scheme, so the camera
            // result must carry file Uris.
            onFilesSelected(it.map { uri -> uri.toFile() })
        }
    }

    /**
     * Registers the fragment with the media provider before asking for storage access. On grant,
     * the cache is cleared and the photos are refreshed. On denial, a toast is shown and selection
     * mode is flipped.
     */
    fun checkStoragePermission(fragment: Fragment) {
        mediaProvider.register(fragment)
        permissionHelper.requestStorage(fragment,
            {
                clearCache()
                viewModelScope.launch { refreshPhotos() }
            },
            {
                showToast(R.string.write_external_storage_permission_error)
                toggleSelectionMode()
            })
    }

    fun requestPhotoFromCamera() {
        viewModelScope.launch {
            // Waits 300 ms before posting OpenCameraEvent.
            delay(300)
            postEvent(OpenCameraEvent())
        }
    }

    /**
     * A null list keeps the previous items in _photoList and in the helper, yet still sets both
     * empty flags to true. A non-null but empty list is stored and also sets them to true. Loading
     * ends in every case.
     */
    private fun setPhotos(list: List<Photo>?) {
        list?.let {
            _photoList.value = it
            photoMultiChoiceHelper.setPhotos(it)
        }
        _emptyState.value = list.isNullOrEmpty()
        _noPhotos.value = list.isNullOrEmpty()
        _loading.value = false
        hideLoading()
    }

    fun toggleSelectionMode() {
        // Starting from the initial all-false state, one call sets all four flags true and the
        // next call sets them back to false.
        selectionMode.value = selectionMode.value != true
        shareEnabled.value = shareEnabled.value != true
        addEnabled.value = addEnabled.value != true
        deleteEnabled.value = deleteEnabled.value != true
        // Leaving selection mode empties the selected photos, sets every date key to false without
        // removing it, and then calls notifyChanged on the helper.
        if (selectionMode.value == false) {
            photoMultiChoiceHelper.selectedPhotos.clear()
            for (date in photoMultiChoiceHelper.selectedDates.keys) {
                photoMultiChoiceHelper.selectedDates[date] = false
            }
            photoMultiChoiceHelper.notifyChanged()
        }
    }

    override fun onCleared() {
        // Removed first because a forever observer is never detached automatically. The provider's
        // fragment and launchers are then nulled so the provider stops referencing them.
        selectedCountSource.removeObserver(photosObserver)
        super.onCleared()
        mediaProvider.fragment = null
        mediaProvider.cameraLauncher = null
        mediaProvider.galleryLauncher = null
        mediaProvider.filePickerLauncher = null
        permissionHelper.release()
    }
}
