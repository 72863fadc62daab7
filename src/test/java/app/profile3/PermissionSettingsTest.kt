package app.profile3

import android.Manifest
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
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
import stubs.backend.BackendRule

/**
 * Job 20: the profile's "Permissions" row lists each permission with its state; switching on a
 * missing one asks the system for it, switching off a granted one opens the app's settings; the
 * battery optimization row opens the system's battery optimization settings.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun permissionRowsShowTheStateAndAskOrOpenSettings() {
        SignedInOwner.signUp(backendRule.backend, "+16502530141", "Birch Roof", "Bo Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        SignedInOwner.tapRow(activity, "Permissions")
        assertEquals(R.id.profilePermissionsSettingsFragment, StartScreen.destinationId(activity))
        assertTrue(rowChecked(activity, "Location sharing"))
        assertFalse(rowChecked(activity, "Physical activity"))

        SignedInOwner.tapRow(activity, "Physical activity")
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked?.requestedPermissions?.toList().toString(),
            asked!!.requestedPermissions.contains(Manifest.permission.ACTIVITY_RECOGNITION))

        while (shadowOf(activity).nextStartedActivity != null) Unit
        SignedInOwner.tapRow(activity, "Location sharing")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)

        // Battery optimization (on: the switch is off) opens the system's battery optimization settings.
        SignedInOwner.tapRow(activity, "Battery optimization")
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    /** Whether the switch of the row titled [title] is on. */
    private fun rowChecked(activity: MainActivity, title: String): Boolean {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .first { StartScreen.texts(it).contains(title) }.isActivated
    }
}
