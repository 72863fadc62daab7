/*
 * Drives a camera screen that collects photos up to a limit taken from the navigation arguments.
 * startPreview binds the camera through CameraHelper once the camera provider is ready, and it
 * installs callbacks that add each saved photo to a shared list and publish that list. onCleared
 * releases the permission requester.
 */
package com.solrolio.viewModel.camera

import android.net.Uri
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import da.CameraHelper
import ed.PhotoLimit
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.core.PermissionRequester

class PhotoCameraViewModel (
    savedStateHandle: SavedStateHandle,
    val cameraHelper: CameraHelper,
    val cameraSession: PermissionRequester
) : BaseViewModel() {

    val photoUris = MutableLiveData<List<Uri>>()
    val canSavePhotos = MutableLiveData<Boolean>()
    val imageSizeEvents = SingleLiveEvent<Pair<Int, Int>>()

    val photoLimit: PhotoLimit

    init {
        // Navigation arguments
        val arguments = savedStateHandle.a
        // A missing key and a null value fail separately, so creation stops with
        // IllegalArgumentException before any camera work starts.
        if (!arguments.containsKey("maxPhoto")) {
            throw IllegalArgumentException("Required argument \"maxPhoto\" is missing and does not have an android:defaultValue")
        }
        val maxPhoto = arguments["maxPhoto"] as Int?
            ?: throw IllegalArgumentException("Argument \"maxPhoto\" of type integer does not support null values")
        photoLimit = PhotoLimit(maxPhoto)
    }

    val capturedPhotos = mutableListOf<Uri>()

    fun startPreview(previewView: PreviewView) {
        cameraHelper.orientationEventListener.enable()

        // Bind the camera once the provider is ready
        val context = cameraHelper.context
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The provider future completes asynchronously, and the listener runs on the main
        // executor, so binding happens on the main thread.
        cameraProviderFuture.addListener({
            cameraHelper.bindCamera(cameraProviderFuture.get(), previewView)
        }, ContextCompat.getMainExecutor(cameraHelper.context))

        // The same mutable list is published each time, so observers see the list grow.
        // canSavePhotos turns true after the first saved photo.
        cameraHelper.onPhotoSaved = { uri ->
            capturedPhotos.add(uri)
            photoUris.setValue(capturedPhotos)
            canSavePhotos.setValue(capturedPhotos.isNotEmpty())
        }

        cameraHelper.onError = { message ->
            showError(message)
        }
    }

    public override fun onCleared() {
        cameraSession.release()
    }
}
