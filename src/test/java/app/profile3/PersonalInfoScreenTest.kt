package app.profile3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.view.customView.profile.ProfilePersonalInfoToolbar
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import com.solrolio.R
import com.solrolio.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** Job 16: "Personal information" on the profile tab opens the screen with the owner's name and phone. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoScreenTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun personalInfoShowsTheOwnersNameAndPhone() {
        SignedInOwner.signUp(backend, "+16502530035", "Cedar Roofing", "Cleo Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { StartScreen.texts(it).contains("Personal information") }
        // The tab asks the activity's dashboard view model to navigate; the home host carries that out.
        SignedInOwner.tap(row)

        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        val texts = StartScreen.texts(screen.requireView())
        assertTrue(texts.toString(), texts.contains("Cleo Owner"))
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).endsWith("6502530035") })
    }

    /** The device's back key leaves Personal information for Home, and on Home's root closes the app. */
    @Test
    fun backKeyLeavesTheScreenThenTheApp() {
        SignedInOwner.signUp(backend, "+16502530037", "Cedar Roofing", "Cleo Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Personal information")
        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))

        val back = { activity.onBackPressedDispatcher.onBackPressed(); SignedInOwner.settle() }
        back()
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
        back() // the profile tab goes back to Home's root, the clock screen
        assertEquals(R.id.dashboardFragment, SignedInOwner.tabs(activity).navController.currentDestination?.id)
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    /**
     * Job 13 (media-source sheet): tapping the avatar opens the sheet; Gallery asks for the photo
     * permissions and opens the system picker, whose picked image becomes the owner's photo in the stand-in.
     */
    @Test
    fun anImagePickedFromTheGalleryBecomesTheOwnersPhoto() {
        val phone = "+16502530036"
        SignedInOwner.signUp(backend, phone, "Cedar Roofing", "Cleo Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Personal information")
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        SignedInOwner.tap(screen.requireView().findViewById<ProfilePersonalInfoToolbar>(R.id.toolbar)!!.avatar)
        assertEquals(R.id.profilePhotoBottomSheet, StartScreen.destinationId(activity))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        SignedInOwner.tap(sheet.requireView().findViewById<View>(R.id.galleryBtn)!!)
        assertEquals(R.id.editProfileScreen, StartScreen.destinationId(activity))

        // The system picker answers with an image the run made.
        val picked = File(activity.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        SignedInOwner.settle()

        val photo = backend.userByPhone(phone).get("photoURL")
        assertTrue(photo.toString(), photo != null && !photo.isJsonNull && photo.asString.isNotEmpty())
    }
}
