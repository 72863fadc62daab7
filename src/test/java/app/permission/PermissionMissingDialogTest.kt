package app.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.StartScreen
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.permission.PermissionMissingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Issue 21: an owner whose company keeps its clock-in method (GPS) starts the app again without
 * the location permission: Home opens the permission-missing dialog, and the owner goes on
 * without GPS.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionMissingDialogTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun homeAsksForTheMissingPermissionAndTheOwnerGoesOnWithoutGps() {
        val phone = "+16502530071"
        SignedInOwner.signUp(backend, phone, "Harbor Roofing", "Hana Owner")
        SignedInOwner.component().appPreferences.get().setLaunchPoint(LaunchPoint.Home)

        val activity = StartScreen.launch()
        SignedInOwner.settle()
        val dialog = permissionDialog(activity)!!
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Grant permission",
            "Manual clock-in needs location access while using the app.", "Clock in without GPS")))

        SignedInOwner.tap(dialog.binding!!.switchToNoGpsBtn)
        assertNull(permissionDialog(activity))
        assertEquals("noGPS", backend.userByPhone(phone).get("punchInType").asString)
    }

    private fun permissionDialog(activity: MainActivity): PermissionMissingDialog? = find(activity.supportFragmentManager)

    private fun find(manager: FragmentManager): PermissionMissingDialog? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? PermissionMissingDialog ?: find(f.childFragmentManager) }
}
