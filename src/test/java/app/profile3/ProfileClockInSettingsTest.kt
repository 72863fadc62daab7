package app.profile3

import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.PunchInType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/** The profile's "Clock-in settings" row opens the clock-in types; the owner picks "No GPS" and the stand-in stores it. */
@RunWith(RobolectricTestRunner::class)
class ProfileClockInSettingsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun ownerSwitchesToNoGpsInClockInSettings() {
        SignedInOwner.signUp(backend, "+16502530081", "Cedar Frame", "Cy Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)

        SignedInOwner.tapRow(activity, "Clock-in settings")
        assertEquals(R.id.profileClockInSettingsFragment, StartScreen.destinationId(activity))
        val rows = StartScreen.texts(activity.window.decorView)
        assertTrue(rows.toString(), rows.containsAll(listOf("Automatic", "Manual", "No GPS")))

        SignedInOwner.tapRow(activity, "No GPS")
        assertEquals("noGPS", backend.userByPhone("+16502530081").get("punchInType").asString)
        assertEquals(PunchInType.NO_GPS, SignedInOwner.component().appPreferences.get().user?.punchInType)
    }
}
