package app.camera

import android.Manifest
import app.notes2.clockedInOnTheClockScreen
import app.notes2.find
import app.notes2.waitFor
import app.profile3.SignedInOwner
import com.solrolio.view.fragment.camera.PhotoCameraFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * Job 13 (photos), from the program's start: after a clock-in the owner taps "take photos" on the
 * on-clock screen; the camera screen opens and, the camera permission not being granted yet,
 * asks for it.
 */
@RunWith(RobolectricTestRunner::class)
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
}
