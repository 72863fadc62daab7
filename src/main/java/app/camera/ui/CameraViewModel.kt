package app.camera.ui

import D.B_2
import Dd.t_2
import N.d_2
import N.n_2
import N.o_2
import Pc.u_2
import Y.c_2
import Y.j_2
import app.camera.CameraBindTask
import app.camera.CameraState
import app.core.PermissionRequester
import app.onboarding3.BaseViewModel
import app.photocamera.PhotoCameraFragmentArgs
import android.net.Uri
import androidx.camera.view.PreviewView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.common.util.concurrent.ListenableFuture
import app.livedata.SingleLiveEvent
import androidx.core.content.ContextCompat

class CameraViewModel(
    savedStateHandle: SavedStateHandle,
    private val cameraHelper: CameraState,
    private val permissionChecker: PermissionRequester
) : BaseViewModel() {

    private val args: PhotoCameraFragmentArgs

    // Reads the required "maxPhoto" navigation argument
    init {
        // The contains check separates a missing argument from a stored null. Both throw, so the
        // view model cannot exist without maxPhoto.
        if (!savedStateHandle.contains("maxPhoto")) {
            throw IllegalArgumentException("Required argument \"maxPhoto\" is missing and does not have an android:defaultValue")
        }
        val maxPhoto = savedStateHandle.get<Int>("maxPhoto")
            ?: throw IllegalArgumentException("Argument \"maxPhoto\" of type integer does not support null values")
        args = PhotoCameraFragmentArgs(maxPhoto)
    }
    val photoUris: MutableLiveData<List<Uri>> = MutableLiveData()
    val hasPhotos = MutableLiveData<Boolean>()
    private val selectedPhotos: MutableList<Uri> = mutableListOf()
    val previewSize: SingleLiveEvent<Pair<Int, Int>> = SingleLiveEvent()

    fun bindPreview(previewView: PreviewView) {
        cameraHelper.orientationListener.value.enable()
        val context = cameraHelper.context
        val provider = j_2.b.a
        // Starts the camera initialization once; later calls reuse the pending future
        val initFuture = synchronized(provider.a) {
            val pending = provider.b
            if (pending != null) {
                pending as ListenableFuture<Void>
            } else {
                val cameraX = B_2(context, null)
                val shutdownChain = d_2.a(provider.c)
                val initChain = o_2.g(shutdownChain, t_2(c_2(cameraX)), M.a_2.a())
                provider.b = initChain
                val initCallback = Y.f_2(provider, cameraX, context)
                initChain.addListener(o_2.b_2(initChain, initCallback), M.a_2.a())
                o_2.d(initChain)
            }
        }
        val providerFuture = o_2.g(initFuture, n_2(u_2()), M.a_2.a())
        // Binding runs on the main executor because it uses previewView.
        providerFuture.addListener(
            CameraBindTask(cameraHelper, providerFuture, previewView),
            ContextCompat.getMainExecutor(cameraHelper.context)
        )
        // Each bind replaces these callbacks. Nothing here removes from selectedPhotos, so once
        // hasPhotos is true it stays true.
        cameraHelper.onImageCaptured = { uri ->
            selectedPhotos.add(uri)
            photoUris.setValue(selectedPhotos)
            hasPhotos.setValue(selectedPhotos.isNotEmpty())
        }

        cameraHelper.onError = { message: String ->
            showMessage(message)
        }
    }

    override fun onCleared() {
        // Launchers are released when the view model ends, not when the view is destroyed.
        permissionChecker.unregisterLaunchers()
    }
}
