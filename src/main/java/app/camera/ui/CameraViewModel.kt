/*
 * Backs a photo-capture screen. It requires a maxPhoto argument from saved state and starts a
 * CameraX preview through a task run on the main thread. Each captured photo URI is collected into
 * selectedPhotos, and the list and a non-empty flag are published through LiveData. startCamera
 * installs the capture and error callbacks on cameraHelper, so results reach the screen only after
 * that call. Clearing the model unregisters the permission launchers.
 */
package app.camera.ui

import app.camera.CameraBindTask
import app.camera.CameraState
import app.camera.PhotoLimit
import app.core.PermissionRequester
import app.onboarding3.BaseViewModel
import app.photocamera.PhotoCameraFragmentArgs
import android.net.Uri
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.livedata.SingleLiveEvent
import androidx.core.content.ContextCompat

class CameraViewModel(
    savedStateHandle: SavedStateHandle,
    val cameraHelper: CameraState,
    val permissionRequester: PermissionRequester
) : BaseViewModel() {

    private val args: PhotoCameraFragmentArgs

    // Reads the required "maxPhoto" navigation argument
    init {
        // Checking presence first separates a missing key from a stored null, so each case gets
        // its own exception message.
        if (!savedStateHandle.contains("maxPhoto")) {
            throw IllegalArgumentException("Required argument \"maxPhoto\" is missing and does not have an android:defaultValue")
        }
        val maxPhoto = savedStateHandle.get<Int>("maxPhoto")
            ?: throw IllegalArgumentException("Argument \"maxPhoto\" of type integer does not support null values")
        args = PhotoCameraFragmentArgs(maxPhoto)
    }
    /**
     * This can read args only because it is declared below the init block that assigns it, since
     * property initializers and init blocks run in declaration order.
     */
    val photoLimit = PhotoLimit(args.maxPhoto)
    val photoUris: MutableLiveData<List<Uri>> = MutableLiveData()
    val hasPhotos = MutableLiveData<Boolean>()
    val selectedPhotos: MutableList<Uri> = mutableListOf()
    val previewSize: SingleLiveEvent<Pair<Int, Int>> = SingleLiveEvent()

    fun startCamera(previewView: PreviewView) {
        cameraHelper.orientationListener.enable()
        val context = cameraHelper.context
        // Starts CameraX initialization once; later calls reuse the pending future
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // CameraBindTask receives the future and the preview view, and the main executor runs it
        // on the main thread once the future completes.
        providerFuture.addListener(
            CameraBindTask(cameraHelper, providerFuture, previewView),
            ContextCompat.getMainExecutor(cameraHelper.context)
        )
        // Each capture appends to the shared list, so after three shots photoUris holds all three
        // in capture order, and hasPhotos turns true at the first one.
        cameraHelper.onImageCaptured = { uri ->
            selectedPhotos.add(uri)
            photoUris.setValue(selectedPhotos)
            hasPhotos.setValue(selectedPhotos.isNotEmpty())
        }

        // Camera errors reach the user only as toasts; nothing else records them.
        cameraHelper.onError = { message: String ->
            showToast(message)
        }
    }

    /** Without the camera permission the screen reports it and closes. */
    fun onCameraPermissionDenied() = ResourceDialogAction(this)()

    override fun onCleared() {
        // Releases the launchers held by permissionRequester when the screen's model is destroyed.
        permissionRequester.unregisterLaunchers()
    }
}
