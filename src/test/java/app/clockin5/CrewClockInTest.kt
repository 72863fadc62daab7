package app.clockin5

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crew.CrewScreens
import app.notes2.stored
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.enums.ClockInOutType
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.receiver.MiddayZone
import com.solrolio.view.dialog.selectEmployee.SelectEmployeesClockInOutDialog
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 4, a crew's clock-in: an owner with two employees opens the project panel of the clock
 * screen and taps its "Clock in"; the crew picker lists them, and the ones ticked are clocked in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CrewClockInTest {

    @get:Rule
    val backendRule = BackendRule()

    @get:Rule
    val midday = MiddayZone()

    private val backend get() = backendRule.backend

    /**
     * On a first start the phone's user table is empty: the clock screen fills it before fetching
     * its projects, so the panel's "Clock in" lists the owner (ticked) and both employees.
     */
    @Test
    fun thePanelsClockInListsTheOwnersEmployees() {
        val screen = clockScreenOfOwnerWithCrew()
        val picker = picker(screen, R.id.primaryButton)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.employeeRV)!!
        val rows = (0 until list.childCount).map { StartScreen.texts(list.getChildAt(it)) }
        assertEquals(rows.toString(), listOf("Hana Owner", "Ivo Framer", "Jan Joiner"), rows.mapNotNull { row ->
            listOf("Hana Owner", "Ivo Framer", "Jan Joiner").firstOrNull { it in row } })
    }

    /** Ivo ticked beside the owner, the picker's button clocks both in at the project in the stand-in. */
    @Test
    fun thePickedCrewIsClockedIn() {
        val screen = clockScreenOfOwnerWithCrew()
        val picker = picker(screen, R.id.primaryButton)
        tickIvoAndConfirm(picker)
        val punches = waitFor { backend.stored("punches").takeIf { it.size == 2 } }
        assertEquals(setOf("Hana Owner", "Ivo Framer"), punches.map { it.get("employeeName").asString }.toSet())
        assertTrue(punches.all { it.get("project").asString == screen.viewModel.getSelectedProject()!!._id })
    }

    /** Ivo, on the clock at the project, is ticked in the panel's clock-out picker; its button ends his punch. */
    @Test
    fun thePickedCrewIsClockedOut() {
        val screen = clockScreenOfOwnerWithCrew(ivoOnClock = true)
        tickIvoAndConfirm(picker(screen, R.id.secondaryButton))
        val punch = waitFor { backend.stored("punches").single().takeIf { !it.get("clockedOutAt").isJsonNull } }
        assertEquals("Ivo Framer", punch.get("employeeName").asString)
    }

    /** With the owner unticked nobody is picked: the picker hides its button and no one is clocked in. */
    @Test
    fun withNobodyTickedThePickerClocksNoOneIn() {
        val screen = clockScreenOfOwnerWithCrew()
        val picker = picker(screen, R.id.primaryButton)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.employeeRV)!!
        assertTrue(picker.requireView().findViewById<View>(R.id.clockButton)!!.isShown)
        SignedInOwner.tap((0 until list.childCount).map { list.getChildAt(it) }.single { "Hana Owner" in StartScreen.texts(it) })

        assertFalse(picker.requireView().findViewById<View>(R.id.clockButton)!!.isShown)
        assertEquals(emptyList<Any>(), backend.stored("punches"))
    }

    private fun tickIvoAndConfirm(picker: SelectEmployeesClockInOutDialog) {
        val list = picker.requireView().findViewById<RecyclerView>(R.id.employeeRV)!!
        SignedInOwner.tap((0 until list.childCount).map { list.getChildAt(it) }.single { "Ivo Framer" in StartScreen.texts(it) })
        SignedInOwner.tap(picker.requireView().findViewById<View>(R.id.clockButton)!!)
    }

    /**
     * An owner with two employees, all assigned to a project, starts the app at the clock screen;
     * with [ivoOnClock], Ivo is clocked in there first through the program's punch repository.
     */
    private fun clockScreenOfOwnerWithCrew(ivoOnClock: Boolean = false): ClockInMainFragment {
        val owner = SignedInOwner.signUp(backend, "+16502530181", "Harbor Framing", "Hana Owner").user
        val component = CrewScreens.signedInAtHome()
        val crew = CrewScreens.employees(mapOf("+16502530182" to "Ivo Framer", "+16502530183" to "Jan Joiner"))
        val created = runBlocking {
            component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Slip 4 Shed",
                assignedEmployees = (listOf(owner.id) + crew.map { it.id }).toMutableList())))
        }
        assertTrue(created.toString(), created is DataSourceResult.Success)
        if (ivoOnClock) runBlocking {
            val projectId = (created as DataSourceResult.Success).data!!.project._id
            val request = component.requestBuilder.get().buildClockInRequest(projectId, arrayListOf(crew[0].id), null, ClockInOutType.NO_GPS)
            assertTrue(component.punchRepository.get().clockIn(request) is DataSourceResult.Success)
        }

        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity)?.takeIf { it.viewModel.getSelectedProject() != null } }
        SignedInOwner.settle()
        return screen
    }

    /** Opens the project panel from the card and taps its [button]; the crew picker that opens. */
    private fun picker(screen: ClockInMainFragment, button: Int): SelectEmployeesClockInOutDialog {
        val card = waitFor { screen.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as ViewGroup? }
        SignedInOwner.tap(card.getChildAt(0))
        SignedInOwner.tap(screen.binding.projectView.findViewById<View>(button)!!)
        return CrewScreens.all(screen.requireActivity().supportFragmentManager)
            .filterIsInstance<SelectEmployeesClockInOutDialog>().single()
    }

    private fun clockScreen(activity: com.solrolio.view.activity.main.MainActivity): ClockInMainFragment? =
        CrewScreens.all(activity.supportFragmentManager).filterIsInstance<ClockInMainFragment>().firstOrNull()

    /** Waits, running the main looper, until [probe] gives a value. */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(probe = probe)
}
