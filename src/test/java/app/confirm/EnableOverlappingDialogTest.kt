/*
 * Drives an owner through adding a second project at the same coordinates as an existing one:
 * Projects tab, address search, location confirmation, overlap dialog, then the project editor.
 * The first project is created through the repository before the activity opens. The UI steps then
 * run in the order a person takes them. The navigation controller's current destination confirms
 * each screen reached, and an API query for current projects confirms the result.
 */
package app.confirm

import android.widget.EditText
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.profile3.SignedInOwner
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.view.dialog.confirm.ConfirmEnableOverlappingDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * Job 5, the "enable overlapping" confirmation: an owner whose company keeps project sites apart
 * places a new project inside an existing project's geofence; confirming the place opens the
 * overlap confirmation, and Yes goes on to the project editor, whose save puts the second project
 * in the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class EnableOverlappingDialogTest {

    @get:Rule
    val backendRule = BackendRule()

    /**
     * Backend.setPaid is called on the class, so the flag outlives a single test; resetting it
     * afterwards keeps later tests from starting paid.
     */
    @After
    fun unpaid() = Backend.setPaid(false)

    @Test
    fun ownerConfirmsANewProjectInsideAnotherOnesGeofence() {
        Backend.setPaid(true)
        SignedInOwner.signUp(backendRule.backend, "+16502530078", "Maple Builders", "Mae Owner")
        runBlocking {
            // This project is created before any screen opens, so the projects list already holds
            // it when the tab appears. Its coordinates are the ones typed into the search below.
            SignedInOwner.component().projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Pier Road Warehouse",
                location = Location(40.7128, -74.006, "NY", "New York", "12 Pier Road"))))
        }
        val activity = SignedInOwner.openTab(R.id.navigation_dashboard)
        // Looked up once; its currentDestination is read after the taps to check which screen the
        // flow reached.
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)

        SignedInOwner.tap(activity.findViewById(R.id.addProjectButton)!!)
        activity.findViewById<EditText>(R.id.searchQueryET)!!.setText("40.7128, -74.006")
        val suggestions = activity.findViewById<RecyclerView>(R.id.addressSuggestionsRV)!!
        // Each probe advances the main looper's clock by 400 ms before looking. getChildAt(0)
        // stays null until the list holds a row, so the probe repeats until a suggestion appears.
        SignedInOwner.tap(waitFor { ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); suggestions.getChildAt(0) })
        SignedInOwner.settle()
        SignedInOwner.tap(activity.findViewById(R.id.confirmProjectLocationButton)!!)

        // The overlap dialog must come before the editor, because the chosen point matches the
        // existing project's location.
        assertEquals(R.id.confirmEnableOverlappingDialog, navController.currentDestination?.id)
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ConfirmEnableOverlappingDialog>().single()
        val texts = StartScreen.texts(dialog.requireView())
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.confirm_enable_overlapping_title)))
        SignedInOwner.tap(dialog.requireView().findViewById(R.id.yesBtn)!!)

        assertEquals(R.id.createEditProjectFragment, navController.currentDestination?.id)
        activity.findViewById<EditText>(R.id.projectNameTIE)!!.setText("Pier Road Annex")
        activity.findViewById<EditText>(R.id.projectAddressTIE)!!.setText("14 Pier Road")
        SignedInOwner.tap(activity.findViewById(R.id.actionBtn)!!)
        // Sorting ignores the API's order. The probe yields null until both projects exist, so a
        // save that lands late is still seen.
        assertEquals(listOf("Pier Road Annex", "Pier Road Warehouse"), waitFor {
            runBlocking { SignedInOwner.component().projectRepository.get().api.getProjects(arrayOf("current"), null, null) }
                .body()?.projects.orEmpty().map { it.name }.sorted().takeIf { it.size == 2 }
        })
    }

    /** Runs the main looper until [probe] gives a value (network answers come on other threads). */
    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(probe = probe)

}
