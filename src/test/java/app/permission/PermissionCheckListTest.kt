/*
 * Checks the permission check list reached from the owner's clock-in settings, signing up a new
 * owner for each test through SignedInOwner against the BackendRule's backend. checkListOf opens
 * the profile tab and the clock-in settings, then taps the second child of the chosen type's row
 * to reach permissionCheckListFragment. Both row and the text sweep scroll the RecyclerView one
 * position at a time and idle the looper, so each holder is bound before it is read. Automatic
 * must show location as granted and physical activity as missing, with a button that requests it;
 * Manual must show only location rows.
 */
package app.permission

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * The profile's clock-in settings: a clock-in type's description opens its permission check list.
 * Each row shows whether its permission is there; a missing one's button asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionCheckListTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun automaticCheckListAsksForPhysicalActivity() {
        val activity = checkListOf("+16502537611", "Automatic")
        // Location was granted on Home; physical activity was not.
        assertTrue(row(activity, "Location sharing").findViewById<View>(R.id.rightIcon)!!.isShown)
        val activityRow = row(activity, "Physical activity")
        assertFalse(activityRow.findViewById<View>(R.id.rightIcon)!!.isShown)

        // The action button must trigger a request for exactly one permission,
        // ACTIVITY_RECOGNITION, as the activity's last request.
        SignedInOwner.tap(activityRow.findViewById(R.id.actionButton)!!)
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun manualCheckListHasOnlyTheLocationRows() {
        val activity = checkListOf("+16502537612", "Manual")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolls to each position before reading it, because the RecyclerView binds holders only
        // near the visible window; otherwise findViewHolderForAdapterPosition returns null and the
        // !! throws.
        val texts = (0 until list.adapter!!.itemCount).flatMap { index ->
            list.scrollToPosition(index)
            ShadowLooper.idleMainLooper()
            StartScreen.texts(list.findViewHolderForAdapterPosition(index)!!.itemView)
        }
        assertTrue(texts.toString(), texts.containsAll(listOf("Location sharing", "Use precise location", "App version")))
        // Either of these labels appearing fails the test, so the Manual list may not carry any
        // background or activity row.
        assertFalse(texts.toString(), texts.contains("Physical activity") || texts.contains("Always allow location"))
    }

    /** The owner's clock-in settings, with [type]'s description tapped. */
    private fun checkListOf(phone: String, type: String): MainActivity {
        SignedInOwner.signUp(backend, phone, "Spruce Fencing", "Sy Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Clock-in settings")
        val typeRow = row(activity, type) as android.view.ViewGroup
        // Taps the row's second child, the part that opens the check list, rather than the row as
        // a whole.
        SignedInOwner.tap(typeRow.getChildAt(1))
        assertEquals(R.id.permissionCheckListFragment, StartScreen.destinationId(activity))
        return activity
    }

    private fun row(activity: MainActivity, title: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Stops at the first bound row whose texts include the title; firstNotNullOf throws
        // NoSuchElementException when no row matches.
        return (0 until list.adapter!!.itemCount).firstNotNullOf { index ->
            list.scrollToPosition(index)
            ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(index)?.itemView?.takeIf { StartScreen.texts(it).contains(title) }
        }
    }
}
