package app.clockin5

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.punch.ManualPunch
import com.solrolio.entity.punch.PunchDate
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.ManuallyAddPunchRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.PunchInType
import com.solrolio.receiver.MiddayZone
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.dialog.delete.DeleteClockInDialog
import com.solrolio.view.dialog.overlap.PunchOverlapInfoDialogFragment
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Issue 12: "Clock in" at a time that punches added by hand already cover is refused by the
 * backend with the overlapping punches; the clock screen opens the overlap dialog, which lists
 * them, and its button closes it with no punch made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class PunchOverlapDialogTest {

    @get:Rule
    val backendRule = BackendRule()

    @get:Rule
    val middayZone = MiddayZone()

    private val backend get() = backendRule.backend

    @Test
    fun clockingInOverAddedHoursShowsTheOverlap() {
        val (activity, _, dialog) = clockInOverAddedHours("+16502530301")
        val rows = StartScreen.texts(dialog.binding!!.punchOverlapRV)
        assertTrue(rows.toString(), rows.contains("Lia Owner"))
        assertEquals(1, backend.stored("punches").size)

        SignedInOwner.tap(dialog.binding!!.confirmButton)
        assertNull(find<PunchOverlapInfoDialogFragment>(activity.supportFragmentManager))
        assertEquals(1, backend.stored("punches").size)
    }

    /**
     * The overlapping punch's delete icon asks for confirmation; Delete removes it from the stand-in
     * and closes the overlap dialog, and "Clock in" then puts the owner on the clock.
     */
    @Test
    fun anOverlappingPunchDeletedFromTheDialogLetsTheClockInThrough() {
        val (activity, screen, dialog) = clockInOverAddedHours("+16502530303")
        val row = dialog.binding!!.punchOverlapRV.getChildAt(0)
        SignedInOwner.tap(row.findViewById(R.id.icon)!!)
        val confirm = waitFor { find<DeleteClockInDialog>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        SignedInOwner.tap(confirm.binding!!.deleteBtn)

        waitFor { backend.stored("punches").takeIf { it.isEmpty() } }
        waitFor { (find<PunchOverlapInfoDialogFragment>(activity.supportFragmentManager) == null).takeIf { it } }
        SignedInOwner.tap(screen.binding.clockInButton)
        val punch = waitFor { backend.stored("punches").singleOrNull() }
        assertTrue(punch.toString(), punch.get("clockedOutAt")?.isJsonNull ?: true)
    }

    /**
     * A new owner (company clocking in without GPS) with hours added by hand for today, 8 AM to
     * 6 PM, taps "Clock in" on the clock screen; gives the activity, the clock screen and the
     * overlap dialog once it lists the overlapping punch's project.
     */
    private fun clockInOverAddedHours(phone: String): Triple<MainActivity, ClockInMainFragment, PunchOverlapInfoDialogFragment> {
        val session = SignedInOwner.signUp(backend, phone, "Larch Framing", "Lia Owner")
        val component = SignedInOwner.component()
        runBlocking {
            component.appPreferences.get().setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
            val noGps = component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS))
            assertTrue(noGps.toString(), noGps is DataSourceResult.Success)
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = "Mill Creek Barn", location = Location(latitude = 47.61, longitude = -122.33, radius = 150f),
                    assignedEmployees = mutableListOf(session.user.id))))
            val projectId = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
            // Hours added by hand for today, 8 AM to 6 PM local time: the clock-in falls inside them.
            val noon = ZonedDateTime.now(ZoneId.systemDefault()).with(LocalTime.NOON)
            val added = component.punchRepository.get().addManualPunch(ManuallyAddPunchRequest(ManualPunch(projectId = projectId,
                punchDate = PunchDate(noon.minusHours(4).toInstant().toString(), noon.plusHours(6).toInstant().toString()),
                users = listOf(ClockInOutUser(session.user.id)))))
            assertTrue(added.toString(), added is DataSourceResult.Success)
        }
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        val activity = StartScreen.launch()
        val screen = waitFor { find<ClockInMainFragment>(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
        SignedInOwner.tap(screen.binding.clockInButton)

        val dialog = waitFor { find<PunchOverlapInfoDialogFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        val list = dialog.binding!!.punchOverlapRV
        waitFor {
            if (list.childCount == 0) list.apply { measure(exactly(1080), exactly(2000)); layout(0, 0, 1080, 2000) }
            StartScreen.texts(list).takeIf { it.contains("Mill Creek Barn") }
        }
        return Triple(activity, screen, dialog)
    }

    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = find(manager, T::class.java)

    /** The fragment of [type] shown anywhere under [manager] (the clock screen sits in Home's own host). */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.firstNotNullOfOrNull { f -> if (type.isInstance(f)) type.cast(f) else find(f.childFragmentManager, type) }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(100, probe = probe)
}
