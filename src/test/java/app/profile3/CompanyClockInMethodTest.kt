package app.profile3

import app.notes2.stored
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.PunchInType
import com.solrolio.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 17: on the profile tab's "Company clock-in settings" the owner picks another clock-in method
 * for the company; once confirmed, the stand-in and the stored company hold it.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyClockInMethodTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun ownerChangesTheCompanysClockInMethod() {
        SignedInOwner.signUp(backendRule.backend, "+16502530039", "Willow Paving", "Wes Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        SignedInOwner.tapRow(activity, "Company clock-in settings")
        assertEquals(R.id.profileCompanyClockInFragment, StartScreen.destinationId(activity))

        SignedInOwner.tapRow(activity, "Company clock-in method")
        assertEquals(R.id.clockInMethodBottomSheetDialog, StartScreen.destinationId(activity))
        SignedInOwner.tapRow(topDialog(activity).requireView().findViewById<RecyclerView>(R.id.methodRV)!!, "No GPS")

        // A company that has a method already is asked, half a second later, to confirm the change.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        SignedInOwner.settle()
        assertEquals(R.id.confirmCompanyClockInMethodChangeDialog, StartScreen.destinationId(activity))
        SignedInOwner.tap(topDialog(activity).requireView().findViewById<android.view.View>(R.id.yesBtn)!!)

        assertEquals("noGPS", backendRule.backend.stored("companies").single { it.get("name").asString == "Willow Paving" }.get("clockInMethod").asString)
        assertEquals(PunchInType.NO_GPS, SignedInOwner.component().appPreferences.get().company!!.clockInMethod)
    }

    private fun topDialog(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment
}
