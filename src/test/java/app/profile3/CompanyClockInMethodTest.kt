package app.profile3

import app.notes2.stored
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.enums.PunchInType
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 17: on the profile tab's "Company clock-in settings" the owner picks another clock-in method
 * for the company; once confirmed, the stand-in and the stored company hold it, and the clock screen uses it.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyClockInMethodTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun ownerChangesTheCompanysClockInMethod() {
        SignedInOwner.signUp(backendRule.backend, "+16502530039", "Willow Paving", "Wes Owner")
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        pickNoGps(activity)

        assertEquals("noGPS", backendRule.backend.stored("companies").single { it.get("name").asString == "Willow Paving" }.get("clockInMethod").asString)
        assertEquals(PunchInType.NO_GPS, SignedInOwner.component().appPreferences.get().company!!.clockInMethod)
    }

    /**
     * The new method is in force on the clock screen: once the owner comes back to the app (Home
     * loads the profile on each start), the clock-in goes out without GPS.
     */
    @Test
    fun theNewMethodIsInForceOnTheClockScreen() {
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530040", "Larch Paving", "Lu Owner")
        runBlocking {
            val created = SignedInOwner.component().projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Quay Ramp", assignedEmployees = mutableListOf(session.user.id))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
        }
        val activity = SignedInOwner.openTab(R.id.profileFragment)
        pickNoGps(activity)
        // Back to Home, which loads the profile as it starts again; the clock screen takes the
        // stored user when it is created, at the app's next start.
        SignedInOwner.tap(activity.findViewById<android.view.View>(R.id.toolbar)!!.findViewById(R.id.iconView)!!)
        assertEquals(R.id.homeHostFragment, StartScreen.destinationId(activity))
        assertEquals(PunchInType.NO_GPS, SignedInOwner.component().appPreferences.get().user?.punchInType)
        StartScreen.controller.pause().stop().destroy()
        val next = StartScreen.launch()
        fun clock() = clockScreen(next.supportFragmentManager)
        SignedInOwner.waitUntil { clock()?.viewModel?.getSelectedProject() != null }
        val clock = clock()!!
        assertEquals("Quay Ramp", clock.viewModel.getSelectedProject()?.name)
        SignedInOwner.tap(clock.binding.clockInButton)
        SignedInOwner.waitUntil { backendRule.backend.stored("punches").isNotEmpty() }

        assertEquals("noGPS", backendRule.backend.stored("punches").single().get("clockInType").asString)
    }

    private fun clockScreen(manager: androidx.fragment.app.FragmentManager): ClockInMainFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? ClockInMainFragment ?: clockScreen(it.childFragmentManager) }

    /** Company clock-in settings -> method -> "No GPS", confirmed. */
    private fun pickNoGps(activity: MainActivity) {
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
    }

    private fun topDialog(activity: MainActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment
}
