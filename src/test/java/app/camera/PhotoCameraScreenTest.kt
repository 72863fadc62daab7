package app.camera

import android.Manifest
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import app.notes2.clockedInOnTheClockScreen
import app.notes2.find
import app.notes2.stored
import app.notes2.waitFor
import app.profile3.SignedInOwner
import com.solrolio.view.fragment.camera.PhotoCameraFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import stubs.backend.BackendRule
import java.net.URL

/**
 * Job 13 (photos), from the program's start: after a clock-in the owner taps "take photos" on the
 * on-clock screen; the camera screen opens and, the camera permission not being granted yet,
 * asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowImageCapture::class], instrumentedPackages = ["androidx.camera.core"])
class PhotoCameraScreenTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun takePhotosOnTheClockOpensTheCameraScreen() {
        val (activity, onClock, _) = clockedInOnTheClockScreen(backendRule.backend, "+16502530019")

        SignedInOwner.tap(onClock.binding.takePhotosCV)
        waitFor { find<PhotoCameraFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /**
     * Job 13 (photos): with the camera allowed, the owner taps "take photos" on the on-clock screen,
     * takes a picture with the capture button and taps done: the picture file the capture wrote is
     * uploaded to the stand-in as a photo of the punch's project.
     */
    @Test
    fun aPhotoTakenOnTheCameraScreenIsUploadedForTheProject() {
        addBackCamera()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (activity, onClock, projectId) = clockedInOnTheClockScreen(backendRule.backend, "+16502530020")

        SignedInOwner.tap(onClock.binding.takePhotosCV)
        val camera = waitFor { find<PhotoCameraFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        waitFor { camera.viewModel.cameraHelper.imageCapture?.camera } // CameraX has bound the capture to the back camera
        SignedInOwner.tap(camera.binding.captureButton)
        val stack = camera.binding.photoStack.binding
        waitFor { stack.photo1Card.takeIf { it.isShown && stack.countOne.text.toString() == "1" } } // the shot shows on the stack
        assertTrue(camera.binding.doneIV.isShown)
        SignedInOwner.tap(camera.binding.doneIV)

        val photo = waitFor { backendRule.backend.stored("photos").singleOrNull { it.get("project").asString == projectId } }
        assertArrayEquals(ShadowImageCapture.taken.single().readBytes(), URL(photo.get("url").asString).readBytes())
        assertTrue(find<PhotoCameraFragment>(activity.supportFragmentManager) == null)
    }

    /** One back camera with a 4:3 sensor (and a preview size within the test screen), as the camera manager of a phone reports it. */
    private fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4032, 3024))
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(0, 1, 2, 3))
            set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(0, 1, 3, 4))
            set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(0, 1))
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                for (size in listOf(Size(4032, 3024), Size(1920, 1440), Size(1920, 1080), Size(640, 480), Size(320, 240))) {
                    addOutputSize(0x21, size) // the HAL's format for JPEG streams (blob)
                    addOutputSize(ImageFormat.YUV_420_888, size)
                    addOutputSize(ImageFormat.PRIVATE, size)
                }
            }.build())
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        shadowOf(manager).addCamera("0", characteristics)
    }
}
