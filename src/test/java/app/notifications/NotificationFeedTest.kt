package app.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.profile3.SignedInOwner
import app.sync2.LoginLambda
import app.sync2.RequestOtpCodeCall
import com.solrolio.R
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.entity.request.RequestOTPCodeRequest
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.UserRole
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment
import app.di.AppComponent
import com.solrolio.view.fragment.notifications.NotificationsListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 14, the notification feed: an employee assigned to two projects, whom the owner then clocks in
 * at one of them, opens the notifications tab of Home's bar and sees the three notifications,
 * unread; a tap on the clock-in one marks it read in the stand-in and opens the screen it points
 * to, the punch's edit-time screen. A notification about the employee himself (a role change)
 * opens his profile.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationFeedTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.backend

    @Test
    fun notificationsTabListsTheFeedAndATapMarksOneRead() {
        val feed = employeeOpensTheFeed { component, eli ->
            val projects = listOf("Harbor Wall", "Quarry Steps").map { name ->
                val created = component.projectRepository.get().createProject(
                    CreateProjectRequest(NewProject(name = name, assignedEmployees = mutableListOf(eli))))
                assertTrue(created.toString(), created is DataSourceResult.Success)
                ((created as DataSourceResult.Success).data as ProjectResponse).project._id
            }
            // The owner clocks Eli in at the first project.
            val clockIn = component.punchRepository.get().clockIn(ClockInOutRequest(ClockInOutPunch(
                companyId = component.appPreferences.get().company!!._id, location = null, projectId = projects[0],
                users = listOf(ClockInOutUser(eli)))))
            assertTrue(clockIn.toString(), clockIn is DataSourceResult.Success)
        }
        val texts = StartScreen.texts(feed.requireView())
        val clockedIn = "Mia Owner clocked you in at Harbor Wall"
        assertTrue(texts.toString(), texts.containsAll(listOf("You were assigned to Harbor Wall", "You were assigned to Quarry Steps", clockedIn)))

        val row = row(feed.requireView(), clockedIn)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.notificationDotView)!!.visibility)
        SignedInOwner.tap(row)

        val read = runBlocking { SignedInOwner.component().notificationRepository.get().api.getNotifications(20, 0, null).body()!! }
            .notifications.associate { it.text to it.isRead }
        assertEquals(mapOf("You were assigned to Harbor Wall" to false, "You were assigned to Quarry Steps" to false, clockedIn to true), read)
        assertEquals(R.id.editTimeFragment, SignedInOwner.tabs(feed.requireActivity() as MainActivity).navController.currentDestination?.id)
    }

    /** A notification about the employee himself (the owner made him a supervisor) opens his profile. */
    @Test
    fun aRoleChangeNotificationOpensTheEmployeesProfile() {
        var eliId = ""
        val feed = employeeOpensTheFeed { component, eli ->
            eliId = eli
            val changed = component.userRepository.get().updateUser(UpdateUserRequest(userId = eli, role = UserRole.SUPERVISOR))
            assertTrue(changed.toString(), changed is DataSourceResult.Success)
        }
        SignedInOwner.tap(row(feed.requireView(), "Your role is now supervisor"))

        val tabs = SignedInOwner.tabs(feed.requireActivity() as MainActivity)
        assertEquals(R.id.editEmployeeFragment, tabs.navController.currentDestination?.id)
        val profile = tabs.childFragmentManager.primaryNavigationFragment as EmployeeProfileFragment
        assertEquals(eliId, profile.requireArguments().getString("userId"))
        SignedInOwner.settle()
        assertEquals("Eli Mason", profile.requireView().findViewById<TextView>(R.id.employeeNameTV)!!.text.toString())
    }

    /**
     * The owner Mia signs up, registers the employee Eli and acts on him ([ownerActs], given the
     * component and Eli's id); then Eli signs in on this phone and opens the notifications tab of
     * Home's bar, whose feed is returned.
     */
    private fun employeeOpensTheFeed(ownerActs: suspend (AppComponent, String) -> Unit): NotificationsListFragment {
        SignedInOwner.signUp(backend, "+16502530161", "Maple Masonry", "Mia Owner")
        val component = SignedInOwner.component()
        val prefs = component.appPreferences.get()
        val phone = "+16502530162"
        runBlocking {
            val eli = component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest(phone, "Eli Mason")))).body()!!.userList.single()
            ownerActs(component, eli.id)
            // Eli signs in on this phone.
            val auth = component.authRepository.get()
            auth.apiCall(RequestOtpCodeCall(auth, RequestOTPCodeRequest(phone, forRegistration = false)))
            val login = auth.apiCall(LoginLambda(auth, LoginRequest("1.0", "android", "robolectric", "",
                SignedInOwner.codeIssuedFor(backend, phone), phone)))
            assertTrue(login.toString(), login is DataSourceResult.Success)
            val session = (login as DataSourceResult.Success).data!!
            prefs.setUser(session.user)
            prefs.setCompany(session.company)
            prefs.setAccessToken(session.token)
        }
        val activity = SignedInOwner.openTab(R.id.navigation_notifications)
        return all(activity.supportFragmentManager).filterIsInstance<NotificationsListFragment>().single()
    }

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The list row (the recycler's child) that shows [text]. */
    private fun row(root: View, text: String): View {
        val list = root.findViewById<ViewGroup>(R.id.notificationsRV)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.single { child ->
            StartScreen.texts(child).contains(text)
        }
    }
}
