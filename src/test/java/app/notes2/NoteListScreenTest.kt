package app.notes2

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.di.AppComponent
import app.sync2.RequestOtpCodeCall
import app.sync2.createCompanyLambda
import com.solrolio.R
import com.solrolio.SolroLioApp
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.note.NewNote
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateCompanyRequest
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.NoteRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.view.fragment.note.NoteListFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import java.time.Instant

/**
 * Job 12 (notes): a logged-in owner opens a project's note list and sees the note the backend
 * stand-in holds for that project. The owner, project and note are made through the program's own
 * repositories; ProjectDetailsFragment is not in the build yet, so the test moves the note list
 * destination of the home graph into MainActivity's navigation host itself (test plumbing).
 */
@RunWith(RobolectricTestRunner::class)
class NoteListScreenTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty("solrolio.backend.url")
        System.clearProperty("solrolio.socket.url")
        backend.stop()
    }

    @Test
    fun noteListShowsTheProjectsNote() {
        val activity = StartScreen.launch()
        val component = (RuntimeEnvironment.getApplication() as SolroLioApp).generatedComponent() as AppComponent
        val prefs = component.appPreferences.get()
        val phone = "+16502530012"
        val text = "Order more drywall screws"
        val projectId = runBlocking {
            val auth = component.authRepository.get()
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = true)))
            val signedUp = createCompanyLambda(auth,
                CreateCompanyRequest("Harbor Builders", notificationToken = "", oneTimePassword = codeIssuedFor(phone),
                    ownerName = "Owen Owner", phone = phone, timeZoneOffset = "+0000", email = "owen@harbor.example",
                    deviceId = "robolectric", timezone = "UTC", isLasVegasFlow = false, appsflyerId = "")
            )
            assertTrue(signedUp.toString(), signedUp is DataSourceResult.Success)
            val session = (signedUp as DataSourceResult.Success).data!!
            prefs.setUser(session.user)
            prefs.setCompany(session.company)
            prefs.setAccessToken(session.token)
            prefs.sharedPreferences.edit().putBoolean("is.user.logged", true).commit()
            val created = component.projectRepository.get()
                .createProject(CreateProjectRequest(NewProject(name = "Harbor Street", assignedEmployees = mutableListOf(session.user.id))))
            val project = ((created as DataSourceResult.Success).data as ProjectResponse).project
            // The note as the note editor sends it (AddNoteLambda: POST /api/notes).
            val saved = component.clockRepository.get().apiService.createNote(
                NoteRequest(NewNote(Instant.now().toString(), text, project._id)))
            assertTrue(saved.toString(), saved.isSuccessful)
            project._id
        }

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val homeGraph = navController.navInflater.inflate(R.xml.home_nav_graph)
        val notesList = homeGraph.findNode(R.id.notesListFragment)!!
        homeGraph.remove(notesList)
        navController.graph.addDestination(notesList)
        navController.navigate(R.id.notesListFragment, bundleOf("projectId" to projectId))
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }

        assertEquals(R.id.notesListFragment, navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as NoteListFragment
        assertEquals(listOf(text), screen.viewModel.allNotes.map { it.note })
        assertEquals(2, screen.viewModel.notes.value?.size) // the day's title and the note
    }

    /** The code the stand-in issued for [phone] (what the owner reads in the text message). */
    private fun codeIssuedFor(phone: String): String {
        val model = Backend::class.java.getDeclaredField("model").apply { isAccessible = true }.get(backend)
        val otps = model.javaClass.getDeclaredField("otps").apply { isAccessible = true }.get(model) as Map<*, *>
        val digits = phone.filter { it.isDigit() }
        return otps.entries.single { it.key.toString().filter { c -> c.isDigit() } == digits }.value.toString()
    }
}
