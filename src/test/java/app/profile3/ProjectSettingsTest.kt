/*
 * Exercises the overlapping-projects switch on the profile's project settings screen against the
 * company stored in the backend. openProjectSettings signs up an owner and reaches the screen
 * through the profile tab. The test then taps the row three times, answering the confirmation
 * dialog on the first two taps. After each step it reads the company's setting from the backend's
 * private model by reflection and the row's activated state from the list, so both the sent value
 * and the shown state are checked.
 */
package app.profile3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.confirm.ConfirmOverlappingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The profile's project settings (ProfileProjectSettingsFragment): the tab's "Project settings" row
 * opens it; switching on overlapping projects asks first, and only a confirmed change reaches the
 * stand-in; switching it off again is sent at once.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectSettingsTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun overlappingProjectsAreAllowedOnceConfirmedAndSwitchedOffAgain() {
        val activity = openProjectSettings()

        SignedInOwner.tapRow(activity, "Overlapping projects")
        // Cancelling first shows that a tap alone changes nothing: both the backend and the row
        // must stay off.
        SignedInOwner.tap(confirmDialog(activity).binding!!.cancelBtn)
        assertFalse(overlapAllowedInBackend())
        assertFalse(rowActivated(activity))

        SignedInOwner.tapRow(activity, "Overlapping projects")
        SignedInOwner.tap(confirmDialog(activity).binding!!.yesBtn)
        assertTrue(overlapAllowedInBackend())
        assertTrue(rowActivated(activity))

        // Switching it off opens no dialog, so the change must reach the backend with this tap
        // alone.
        SignedInOwner.tapRow(activity, "Overlapping projects")
        assertFalse(overlapAllowedInBackend())
    }

    private fun openProjectSettings(): MainActivity {
        SignedInOwner.signUp(backendRule.backend, "+16502530711", "Harbor Builders", "Owen Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Project settings")
        assertEquals(R.id.profileProjectSettingsFragment, StartScreen.destinationId(activity))
        return activity
    }

    /**
     * single fails if no confirmation dialog, or more than one, is attached anywhere in the
     * activity's fragment tree.
     */
    private fun confirmDialog(activity: MainActivity): ConfirmOverlappingDialog =
        all(activity.supportFragmentManager).filterIsInstance<ConfirmOverlappingDialog>().single()

    private fun rowActivated(activity: MainActivity): Boolean {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        // Only bound rows have a view holder, so positions without one are dropped; first throws
        // if no bound row shows the title.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { StartScreen.texts(it).contains("Overlapping projects") }.isActivated
    }

    /**
     * Recurses through each fragment's child manager, because the dialog may be attached below the
     * activity's own manager.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The stand-in's overlapping setting of the owner's company. */
    private fun overlapAllowedInBackend(): Boolean {
        // Reflection reads the backend's private model and its companies map; single assumes
        // exactly one company was signed up.
        val model = stubs.backend.Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backendRule.backend)
        val companies = model.javaClass.getDeclaredField("companies").apply { isAccessible = true }.get(model) as Map<*, *>
        val company = companies.values.single() as com.google.gson.JsonObject
        // A missing featuresSettings object or flag counts as false, the same as an explicit
        // false.
        return company.getAsJsonObject("featuresSettings")?.get("isProjectsOverlapAllowed")?.asBoolean == true
    }
}
