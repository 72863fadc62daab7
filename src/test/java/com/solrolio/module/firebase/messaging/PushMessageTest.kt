/*
 * Drives FBMessagingService the way the system hands it messages, then checks what each message
 * leaves behind: posted notifications, receivers and WorkManager jobs that ran, and state held by
 * the backend. Every test starts from clockedInOwner, which signs an owner up, creates a project
 * assigned to that owner and clocks them in, so userId and projectId are set before any push. push
 * makes a fresh service for each message and drains the main looper. pushAndTap also picks out the
 * one new notification and launches its content intent. Background.runWork then runs the enqueued
 * work, and activePunch asks the backend directly whether a punch is still open.
 */
package com.solrolio.module.firebase.messaging

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.google.firebase.messaging.RemoteMessage
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.view.activity.main.MainActivity
import android.widget.TextView
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.receiver.Background
import com.solrolio.worker.FetchProfileWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 14 (push): FBMessagingService, started as Android starts it, gets messages of each kind. A
 * clock-out reminder posts a notification whose "Clock out" button clocks the user out in the
 * stand-in (ClockOutNotificationBroadcastReceiver -> AutoClockInOutWorker); "Stay clocked in" only
 * dismisses it; a role change fetches the profile; a message of no known type is shown as is; a new
 * token goes to the stand-in through UpdateFCMTokenWorker. A tapped employee message opens the
 * employee's profile or the crew tab.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * Holds the backend that the sign-up in clockedInOwner uses and that the token test reads the
     * owner's record from.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * A getter rather than a stored value, so each access asks SignedInOwner for the component
     * again.
     */
    private val component get() = SignedInOwner.component()
    /**
     * Robolectric shadow of the system NotificationManager; the tests read notifications back by
     * id and count them through it.
     */
    private val notifications get() = shadowOf(Background.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Both ids are filled in clockedInOwner; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    private lateinit var projectId: String

    /**
     * WorkManager is set up first, so work enqueued by the later steps goes to the test driver
     * that Background.runWork uses.
     */
    @Before
    fun clockedInOwner() {
        Background.initWorkManager()
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530072", "Quay Crew", "Rory Quay")
        userId = session.user.id
        runBlocking {
            // The owner is put on the new project as an assigned employee before clocking in on
            // it.
            val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Quay 3",
                location = Location(40.7, -74.0, address = "Quay 3"), assignedEmployees = mutableListOf(userId))))
            // The cast assumes success: a failed create ends the setup with a ClassCastException
            // rather than an assertion message.
            projectId = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
            // The company id comes from the sign-up session, the location repeats the project's,
            // and the single user entry is the owner.
            val punch = ClockInOutPunch(session.company._id, Location(40.7, -74.0, address = "Quay 3"), projectId,
                listOf(ClockInOutUser(userId)))
            // clockIn must report Success; the next check then confirms through the backend that a
            // punch is open.
            assertTrue(component.punchRepository.get().clockIn(ClockInOutRequest(punch)) is DataSourceResult.Success)
        }
        assertNotNull(activePunch())
    }

    @Test
    fun clockOutButtonOfTheReminderClocksTheUserOut() {
        // The projectId in the message also decides the notification id: the tests look the
        // notification up as projectId.hashCode().
        push("type" to "clock_out_reminder", "title" to "Still on the clock?", "body" to "You left Quay 3", "projectId" to projectId)
        val shown = notifications.getNotification(projectId.hashCode())
        // Inflates the notification's custom RemoteViews into a throwaway FrameLayout, so its
        // buttons can be found and clicked like ordinary views.
        val view = shown.contentView.apply(Background.app, FrameLayout(Background.app))
        // The reminder layout must carry the stay-clocked-in button as well as the clock-out one.
        assertNotNull(view.findViewById(R.id.stay_in))

        // ClickedView is the clock-out button; clicking the inflated copy sends its pending
        // intent, and the looper idle that follows delivers it.
        view.findViewById<android.view.View>(R.id.ClickedView)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Runs enqueued work only until the backend stops reporting an active punch, instead of
        // waiting for the whole queue to drain.
        Background.runWork { activePunch() == null }
        assertNull(activePunch())
        // Clocking out also removes the reminder.
        assertNull(notifications.getNotification(projectId.hashCode()))
    }

    @Test
    fun stayClockedInOnlyDismissesTheReminder() {
        push("type" to "clock_out_reminder", "title" to "Still on the clock?", "body" to "You left Quay 3", "projectId" to projectId)
        val view = notifications.getNotification(projectId.hashCode()).contentView.apply(Background.app, FrameLayout(Background.app))
        // This time the stay-in button is clicked: the reminder must go away while the punch stays
        // open.
        view.findViewById<android.view.View>(R.id.stay_in)!!.performClick()
        ShadowLooper.idleMainLooper()
        // With no condition, runWork waits until the queue stays empty, so any work the stay-in
        // path queued has run before the checks.
        Background.runWork()
        assertNull(notifications.getNotification(projectId.hashCode()))
        assertNotNull(activePunch())
    }

    @Test
    fun roleChangeFetchesTheProfileAndOtherMessagesAreShown() {
        // The role change shows nothing to check on screen; its effect is read from WorkManager as
        // a single succeeded FetchProfileWorker.
        push("type" to "role_change")
        Background.runWork()
        assertEquals(listOf(androidx.work.WorkInfo.State.SUCCEEDED), Background.states(FetchProfileWorker::class.java))

        // Counts first so the check is relative: a message type with no special handling must add
        // exactly one notification.
        val shown = notifications.size()
        push("type" to "assigned_to_project", "projectId" to projectId)
        assertEquals(shown + 1, notifications.size())
    }

    /**
     * A tapped message opens MainActivity with its data: "employee_card" on that employee's
     * profile, "employee_list" on the crew tab (HomeHostFragment's NotificationFlow).
     */
    @Test
    fun tappedEmployeeMessagesOpenTheProfileOrTheCrewTab() {
        // Registers a second employee straight through the user API; body()!! and single() make
        // the test fail at once if there is no body or not exactly one user.
        val ola = runBlocking {
            component.userRepository.get().api.registerMultipleUsers(RegisterMultipleUsersRequest(listOf(
                RegisterUserRequest("+16502530073", "Ola Quay")))).body()!!.userList.single()
        }
        // Home as the launch point, so the activity the tap starts has the Home host that handles
        // the message.
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        // As SignedInOwner.openTab: the owner's manual clock-in asks for location on Home.
        shadowOf(Background.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Home opens the profile on top of itself, in MainActivity's navigation host.
        val main = pushAndTap("type" to "employee_card", "userId" to ola.id).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment
        // The employee_card tap must leave navigation on the edit-employee screen.
        assertEquals(R.id.editEmployeeFragment, main.navController.currentDestination?.id)
        // The NavHostFragment's primary navigation fragment is the screen now shown; its name
        // field must show the employee registered above.
        val profile = main.childFragmentManager.primaryNavigationFragment!!
        assertEquals("Ola Quay", profile.requireView().findViewById<TextView>(R.id.employeeNameTV)!!.text.toString())

        // A second tap, this time for an employee_list message with no userId, starts another
        // MainActivity; its tabs' navigation must be on the crew screen.
        val crew = SignedInOwner.tabs(pushAndTap("type" to "employee_list"))
        assertEquals(R.id.employeesFragment, crew.navController.currentDestination?.id)
    }

    @Test
    fun aNewTokenReachesTheStandIn() {
        // Calls onNewToken on a service created as the system creates it; no message is involved.
        Robolectric.buildService(FBMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        Background.runWork()
        // The backend keeps the token under the $notificationToken key of the owner's user record,
        // read here after runWork has run the upload.
        assertEquals("fcm-token-2", backendRule.backend.userByPhone("+16502530072").get("\$notificationToken").asString)
    }

    /**
     * Each call builds and creates a new service instance, then idles the main looper so anything
     * it posted runs before the caller checks.
     */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FBMessagingService::class.java).create().get()
        // The sender is only what RemoteMessage.Builder needs; the data map carries the type and
        // the fields the service reads.
        service.onMessageReceived(RemoteMessage.Builder("solrolio@fcm.googleapis.com").setData(mapOf(*data)).build())
        ShadowLooper.idleMainLooper()
    }

    /** Pushes a message with [data] and taps the notification it posts, which starts MainActivity. */
    private fun pushAndTap(vararg data: Pair<String, String>): MainActivity {
        // Notifications already showing before the push, so the message's own notification can be
        // told apart from them.
        val before = notifications.allNotifications.toSet()
        push(*data)
        // Only the new notification that carries the message's type (the clocked-in owner's Home posts its own).
        val shown = notifications.allNotifications.single { shown ->
            shown !in before && shown.contentIntent?.let { shadowOf(it).savedIntent.getStringExtra("type") } == data[0].second
        }
        // Starts MainActivity with the exact intent saved in the notification's PendingIntent, as
        // a tap would, and takes it through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // Lets the navigation driven by the intent's extras finish before the caller reads the
        // destination.
        SignedInOwner.settle()
        return activity
    }

    /**
     * Asks the backend rather than the local store, so the checks see the server's view; null
     * means the owner is not clocked in.
     */
    private fun activePunch() = runBlocking {
        component.punchRepository.get().apiService.getActivePunch(userId).body()?.punch
    }
}
