/*
 * Coordinates picking images from the gallery and the camera for a fragment. registerLaunchers
 * must run first, before the fragment is started as the Activity Result API requires, to fill the
 * launcher fields. Each result callback is a small adapter that holds this controller and calls
 * back into it. Storage permission results open the gallery, and camera permission results open
 * the camera. Gallery files end in deliverImages, and callers replace the no-op callback fields to
 * receive images and denial message ids.
 */
package app.media.capture

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.contract.TakeCameraPictureContract
import app.contract.TakeGalleryPictureContract
import app.camera.PhotoOrientationFixer
import com.solrolio.view.fragment.base.BaseFragment
import java.io.File

/**
 * Galeri ve kamera ile fotoğraf seçmek/çekmek için kullanılan yardımcı.
 * Hem ActivityResultLauncher kaydını hem de seçilen fotoğrafların yön düzeltmesini yapar.
 */
class ImagePickerController(
    private val takeCameraPictureContract: TakeCameraPictureContract,
    private val takeGalleryPictureContract: TakeGalleryPictureContract,
    private val imageRotationHelper: PhotoOrientationFixer,
) {


    /**
     * Each launcher stays null until registerLaunchers runs, and launches go through ?., so
     * calling them earlier does nothing.
     */
    var galleryLauncher: ActivityResultLauncher<String>? = null
    var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    var cameraLauncher: ActivityResultLauncher<String>? = null


    /**
     * Receives whatever fixOrientation returns for each file, which is why it takes Any?. The
     * default no-op drops results until a caller assigns this.
     */
    var onImagesReady: (List<Any?>) -> Unit = NoOpImageListCallback

    /**
     * Both denial callbacks receive a string resource id for the message to show.
     */
    var onStoragePermissionDenied: (Int) -> Unit = NoOpStorageCallback
    var onCameraPermissionDenied: (Int) -> Unit = NoOpIntCallback


    // seçilen dosyaların yönünü düzeltip sonucu iletir
    fun deliverImages(uris: List<File>) {
        val convertedFiles = ArrayList<Any?>()

        // Makes one call per file in input order, so the output keeps the input's order and size.
        // An empty input still calls onImagesReady with an empty list.
        uris.forEach { file ->
            // fotoğrağı sağa sola döndürme yi duzlet
            val resFile = imageRotationHelper.fixOrientation(file)
            convertedFiles.add(resFile)
        }
        onImagesReady(convertedFiles)
    }

    fun registerLaunchers(fragment: BaseFragment<*>) {

        galleryLauncher = fragment.registerForActivityResult(takeGalleryPictureContract, ImageListAdapter(this))

        // The adapters read the launcher fields only when a result arrives, so the order of these
        // assignments does not matter.
        permissionsLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultAdapter(this))


        cameraLauncher = fragment.registerForActivityResult(takeCameraPictureContract, MapClickAdapter(this))
        cameraPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraResultAdapter(this))


    }

    fun requestStoragePermissions() {

        when {
            // On API 34 and later, partial access to selected photos is also requested, and either
            // grant opens the gallery. API 33 asks for READ_MEDIA_IMAGES, and older versions ask
            // for external storage read.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                permissionsLauncher?.launch(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    ),
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                permissionsLauncher?.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            }

            else -> {
                permissionsLauncher?.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }


    private object NoOpImageListCallback : (List<Any?>) -> Unit {
        override fun invoke(p1: List<Any?>) {}
    }

    private object NoOpStorageCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }

    private object NoOpIntCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {}
    }
}
