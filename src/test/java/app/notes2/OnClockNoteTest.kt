/*
 * Adds a note from the on-clock screen, starting from the app's launch, and defines the clock-in
 * and fragment-lookup helpers it needs. clockedInOnTheClockScreen signs an owner up and sets both
 * the stored user and the company to NO_GPS. It then creates a project assigned to that owner,
 * launches at Home and taps clock in, waiting for each screen to be ready. The test taps the
 * add-note card, fills EnterNoteFragment and adds the note. It then checks the Backend's notes and
 * punches tables: the note names the project and lists the one punch.
 */
package app.notes2

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import com.solrolio.view.fragment.clockIn.clockInOnClock.OnClockFragment
import com.solrolio.view.fragment.note.EnterNoteFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import com.solrolio.view.activity.main.MainActivity

/**
 * Job 12 (notes), from the program's start: a signed-in owner clocks in, taps "add note" on the
 * on-clock screen, types a note on the enter-note screen and adds it: the backend stand-in holds
 * the note for the punch's project, with the punch, and the on-clock screen shows again.
 */
@RunWith(RobolectricTestRunner::class)
class OnClockNoteTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun noteAddedOnTheClockIsSavedForTheProject() {
        val (activity, onClock, projectId) = clockedInOnTheClockScreen(backendRule.backend, "+16502530018")

        SignedInOwner.tap(onClock.binding.addNoteLayout.noteCV)
        // EnterNoteFragment is looked up across all fragment managers rather than through a nav
        // controller, and polling continues until a resumed instance has its view.
        val screen = waitFor { find<EnterNoteFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
        screen.requireView().findViewById<EditText>(com.solrolio.R.id.notesET)!!.setText("Deck boards delivered short")
        SignedInOwner.tap(screen.requireView().findViewById(com.solrolio.R.id.addBtn)!!)

        // single fails unless exactly one note was stored.
        val stored = backendRule.backend.storedNotes().single()
        assertEquals("Deck boards delivered short", stored.get("note").asString)
        assertEquals(projectId, stored.get("project").asString)
        // The clock-in made exactly one punch, and the note's punches array must hold only its id.
        val punchId = backendRule.backend.stored("punches").single().get("_id").asString
        assertEquals(listOf(punchId), stored.getAsJsonArray("punches").map { it.asString })
        // The check is that waitFor finds a resumed OnClockFragment with a view again, so its
        // return value is not used.
        waitFor { find<OnClockFragment>(activity.supportFragmentManager)?.takeIf { it.view != null } }
    }
}

/**
 * A signed-in owner of a no-GPS company with one project starts the app at Home and taps "Clock in":
 * the activity, the on-clock screen it shows, and the project's id.
 */
internal fun clockedInOnTheClockScreen(backend: Backend, phone: String): Triple<MainActivity, OnClockFragment, String> {
    val component = SignedInOwner.component()
    val prefs = component.appPreferences.get()
    val session = SignedInOwner.signUp(backend, phone, "Harbor Framing", "Ola Owner")
    // The locally stored user is switched to NO_GPS, and the line below sets the company's
    // clock-in method on the Backend to match.
    prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
    // The repository calls run to completion here, so the project exists before the activity
    // starts.
    val projectId = runBlocking {
        component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS))
        // The project is assigned to the owner's own id, so the clock screen has a project it can
        // select.
        val created = component.projectRepository.get().createProject(CreateProjectRequest(
            NewProject(name = "Pier 9 Deck", assignedEmployees = mutableListOf(session.user.id))))
        ((created as DataSourceResult.Success).data as ProjectResponse).project._id
    }
    // Set before launch so that StartScreen.launch opens at Home.
    prefs.setLaunchPoint(LaunchPoint.Home)

    val activity = StartScreen.launch()
    // Clock in is tapped only once the clock screen has a selected project.
    val clock = waitFor { find<ClockInMainFragment>(activity.supportFragmentManager)?.takeIf { it.viewModel.getSelectedProject() != null } }
    SignedInOwner.tap(clock.binding.clockInButton)
    // A non-empty project name shows the on-clock screen has been filled in after the clock-in,
    // not just created.
    val onClock = waitFor {
        find<OnClockFragment>(activity.supportFragmentManager)?.takeIf { it.view != null && it.binding.projectNameTV.text.isNotEmpty() }
    }
    return Triple(activity, onClock, projectId)
}

/**
 * Class.cast passes null through, so a missing fragment yields null rather than an exception.
 */
internal inline fun <reified F : Fragment> find(manager: FragmentManager): F? = F::class.java.cast(find(manager, F::class.java))

/**
 * Searches depth first in fragment order: a fragment is returned if it has the type and is
 * resumed, otherwise its children are searched. For example, a nav host that does not match leads
 * to a search of its children, where a resumed EnterNoteFragment would be found.
 */
internal fun find(manager: FragmentManager, type: Class<out Fragment>): Fragment? =
    manager.fragments.firstNotNullOfOrNull { f: Fragment -> f.takeIf { type.isInstance(it) && it.isResumed } ?: find(f.childFragmentManager, type) }

internal fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(probe = probe)

