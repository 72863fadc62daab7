/*
 * Runs a photo-capture screen on top of a shared CameraViewModel. Once the view exists it starts
 * the camera, asking for camera permission first when it is missing, and each capture tap writes a
 * timestamped JPEG that is handed to ImageSaveCallback. The view model's photoUris, hasPhotos and
 * previewSize LiveData drive the photo stack, the done button's visibility and a brief tint on the
 * capture button. Tapping done posts the selected photos under "photo.camera" and navigates back,
 * and tearing down the view drops the helper's camera objects.
 */
package com.solrolio.view.fragment.camera

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.camera.ImageSaveCallback
import com.solrolio.databinding.FragmentPhotoCameraBinding
import app.ui.applyBottomMarginInset
import app.ui.hasPermission
import app.ui.setOnSingleClick
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.camera.ui.CameraViewModel

class PhotoCameraFragment :
    Hilt_PhotoCameraFragment<FragmentPhotoCameraBinding>(FragmentPhotoCameraBinding::inflate) {

    override val viewModel: CameraViewModel by viewModels()

    override fun setupViews() = with(binding) {
        captureButton.applyBottomMarginInset()
    }

    override fun setupWindowInsets() = with(binding) {
        super.setupWindowInsets()

        // A capture is only attempted while fewer photos are selected than photoLimit.maxCount;
        // with a max of 5 and 5 selected, the tap does nothing and no file is created.
        captureButton.setOnSingleClick {
            val currentCount = viewModel.selectedPhotos.size

            if (currentCount < viewModel.photoLimit.maxCount) {
                // Color resources used to flash the capture button
                viewModel.previewSize.value = Pair(2131100994, 2131101072)

                val camera = viewModel.cameraHelper
                // When no ImageCapture is bound yet, the tap ends here after the tint and takes no
                // picture.
                val imageCapture = camera.imageCapture ?: return@setOnSingleClick

                val context = camera.context
                // Uses the first external media directory and creates the SampleApp/Camera folder
                // inside it; with no such directory, or if the folder still does not exist, the
                // app's internal filesDir is used instead.
                val dir = ContextWrapper(context).externalMediaDirs.firstOrNull()?.let {
                    File(it, "SampleApp/Camera").apply { mkdirs() }
                }

                val outputDir = dir?.takeIf { it.exists() } ?: context.filesDir
                // Millisecond timestamps keep file names distinct unless two captures start in the
                // same millisecond.
                val fileName = "${System.currentTimeMillis()}.jpg"
                val file = File(outputDir, fileName)

                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

                // The save callback runs on the main executor, so ImageSaveCallback receives its
                // result on the UI thread.
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(context),
                    ImageSaveCallback(camera, file)
                )
            }
        }

        doneIV.setOnSingleClick {
            // The selection is copied into an array under the result key before it is posted.
            val result = bundleOf("photo.camera.result" to viewModel.selectedPhotos.toTypedArray())
            viewModel.postResult(result, "photo.camera")
            viewModel.navigateBack()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.photoUris.observe(viewLifecycleOwner) { photos ->
            binding.photoStack.setPhotos(photos)
        }

        viewModel.hasPhotos.observe(viewLifecycleOwner) { hasPhotos ->
            binding.doneIV.isVisible = hasPhotos
        }

        viewModel.previewSize.observe(viewLifecycleOwner) { pair ->
            val captureButton = binding.captureButton
            val restoreColor = pair.first
            val flashColor = pair.second
            // Tint the button right away, then restore the other color
            captureButton.setColorFilter(captureButton.context.getColor(flashColor))
            captureButton.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                delay(500)
                captureButton.setColorFilter(captureButton.context.getColor(restoreColor))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops orientation updates and clears the helper's camera references, because the view
        // model outlives this view.
        viewModel.cameraHelper.run {
            orientationListener.disable()
            cameraProvider = null
            preview = null
            imageCapture = null
            useCases.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val previewView = binding.previewView
        val permissionRequester = viewModel.permissionRequester
        // With permission already held the camera starts at once. Otherwise a RequestPermission
        // launcher is registered, stored on the requester and launched, and its answer either
        // starts the camera or reports the denial.
        if (permissionRequester.context.hasPermission("android.permission.CAMERA")) {
            viewModel.startCamera(previewView)
        } else {
            val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    viewModel.startCamera(previewView)
                } else {
                    viewModel.onCameraPermissionDenied()
                }
            }
            permissionRequester.permissionLauncher = launcher
            launcher.launch("android.permission.CAMERA")
        }
    }
}
