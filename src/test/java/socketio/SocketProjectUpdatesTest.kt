package socketio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 24: while the owner has the clock screen open, a project added from another phone reaches
 * the stand-in, which sends project_updates over the socket; SocketIoManager's listener refreshes
 * the open list, which then shows both projects. A clock-in made from another phone reaches the
 * stand-in, which sends punch_updates (and project_updates for the project): the open clock screen
 * reloads the owner's active punch and shows the owner on the clock.
 */
@RunWith(RobolectricTestRunner::class)
class SocketProjectUpdatesTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun aProjectAddedElsewhereShowsUpOnTheOpenClockScreen() {
        session = SignedInOwner.signUp(backendRule.backend, "+16502530075", "Wharf Crew", "Ike Wharf")
        startWithAProject("Wharf 1")
        val screen = openClockScreen()

        // Another phone of the company adds a project.
        post("api/project", """{"project":{"name":"Wharf 2","assignedEmployees":["${session.user.id}"]}}""")

        val names = waitFor { screen.viewModel.projectsLiveData.value?.map { it.name }?.takeIf { it.size == 2 } }
        assertEquals(setOf("Wharf 1", "Wharf 2"), names.toSet())
    }

    @Test
    fun aClockInMadeElsewhereShowsUpOnTheOpenClockScreen() {
        session = SignedInOwner.signUp(backendRule.backend, "+16502530093", "Quay Crew", "Ola Quay")
        val project = startWithAProject("Quay 1")
        val screen = openClockScreen()
        assertEquals(null, screen.viewModel.activePunch.value)

        // The owner's other phone clocks the owner in.
        post("api/punch/in", """{"punch":{"companyId":"${session.company._id}","projectId":"$project","users":[{"id":"${session.user.id}"}]}}""")

        val punch = waitFor { screen.viewModel.activePunch.value }
        assertEquals(project, punch.projectId ?: punch.project?._id)
    }

    private lateinit var session: com.solrolio.entity.response.CreateCompanyResponse

    /** The owner, whose company clocks in without GPS, with one project; Home is where the app starts. Returns the project's id. */
    private fun startWithAProject(name: String): String {
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        prefs.setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
        prefs.setLaunchPoint(LaunchPoint.Home)
        return runBlocking {
            component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS))
            val created = component.projectRepository.get().createProject(CreateProjectRequest(
                NewProject(name = name, assignedEmployees = mutableListOf(session.user.id))))
            assertTrue(created.toString(), created is DataSourceResult.Success)
            ((created as DataSourceResult.Success).data as com.solrolio.entity.response.ProjectResponse).project._id
        }
    }

    /** Starts the app on the clock screen, its project list loaded, the socket connected and the first loads done. */
    private fun openClockScreen(): ClockInMainFragment {
        val activity = StartScreen.launch()
        val screen = waitFor { clockScreen(activity.supportFragmentManager)?.takeIf { it.viewModel.projectsLiveData.value?.size == 1 } }
        waitFor { SignedInOwner.component().socketIoManager.get().isConnected().takeIf { it } }
        SignedInOwner.settle() // the screen's first loads are answered before another phone acts
        return screen
    }

    /** A request from another phone signed in as the owner. */
    private fun post(path: String, body: String) {
        OkHttpClient().newCall(Request.Builder().url(backendRule.backend.baseUrl() + path)
            .header("Cookie", "_solrolio_token=" + session.token)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.code.toString() + " " + it.body?.string(), it.isSuccessful) }
    }

    private fun clockScreen(manager: FragmentManager): ClockInMainFragment? =
        manager.fragments.firstNotNullOfOrNull { f: Fragment -> f as? ClockInMainFragment ?: clockScreen(f.childFragmentManager) }

    private fun <T : Any> waitFor(probe: () -> T?): T = StartScreen.waitFor(probe = probe)
}
