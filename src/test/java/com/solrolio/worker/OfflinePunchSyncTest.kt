package com.solrolio.worker

import android.content.Context
import android.net.ConnectivityManager
import app.profile3.SignedInOwner
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.configs.Configs
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.enums.DataSourceType
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.enums.PunchInType
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.receiver.Background
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import com.solrolio.view.activity.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 22 (offline queue): a clock-in made while the phone is offline is kept in the Room queue
 * and not sent; when the app goes to the background (MainActivity stops) the program schedules
 * PunchSyncWorker under a network constraint, and once the network is back the worker replays the
 * clock-in to the stand-in and empties the queue.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePunchSyncTest {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun anOfflineClockInReachesTheStandInOnceTheNetworkIsBack() {
        val (userId, projectId) = clockInOfflineThenReconnect()
        Background.runWork { activePunch(userId) != null }
        Background.runWork()

        assertEquals(projectId, activePunch(userId)?.projectId ?: activePunch(userId)?.project?._id)
        assertTrue(Background.states(PunchSyncWorker::class.java).contains(androidx.work.WorkInfo.State.SUCCEEDED))
    }

    /** A replayed clock-in that cannot reach the stand-in (its server stopped) stays in the queue. */
    @Test
    fun anOfflineClockInStaysQueuedWhileTheStandInIsUnreachable() {
        val (_, projectId) = clockInOfflineThenReconnect {
            backendRule.backend.stop()
            // The phone still reports network: its speed check downloads from the stand-in, so any speed counts as online.
            val prefs = SignedInOwner.component().appPreferences.get()
            val configs = prefs.configs!!.copy(androidInternetSpeedLimit = 0)
            prefs.preferences.edit().putString("app_configs", prefs.json.encodeToString(Configs.serializer(), configs)).commit()
        }
        Background.runWork()

        val queued = runBlocking { SignedInOwner.component().punchRepository.get().clockInOutRequestDao.getRequestsByProjectId(projectId) }
        assertEquals(1, queued.size)
    }

    /** Queues a clock-in while offline, sends the app to the background, runs [whileOffline], then brings the network back. */
    private fun clockInOfflineThenReconnect(whileOffline: () -> Unit = {}): Pair<String, String> {
        Background.initWorkManager()
        val component = SignedInOwner.component()
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530074", "Slip Crew", "Ada Slip")
        val userId = session.user.id
        component.appPreferences.get().setLaunchPoint(LaunchPoint.Home)
        // The company clocks in without GPS, as in ClockInScreenTest, so Home opens on the clock screen.
        component.appPreferences.get().setUser(session.user.copy(punchInType = PunchInType.NO_GPS))
        runBlocking { component.companyRepository.get().updateCompany(UpdateCompanyRequest(clockInMethod = PunchInType.NO_GPS)) }
        Background.broadcast(Background.intent(FetchAppConfigBroadcastReceiver::class.java, "action.fetch.app.config"))
        Background.runWork { component.appPreferences.get().configs != null }
        val project = runBlocking {
            val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Slip 2",
                location = Location(40.7, -74.0, address = "Slip 2"), assignedEmployees = mutableListOf(userId))))
            ((created as DataSourceResult.Success).data as ProjectResponse).project
        }
        val projectId = project._id
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()

        // The phone loses its network; a clock-in is kept on the device as the clock screen keeps
        // it (ClockInMainViewModel.onClockInSuccess with a LOCAL_DB answer).
        val connectivity = shadowOf(Background.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = Background.app.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
        connectivity.setDefaultNetworkActive(false)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        runBlocking {
            val request = ClockInOutRequest(ClockInOutPunch(session.company._id, project.location, projectId, listOf(ClockInOutUser(userId))))
            val offline = component.punchRepository.get().clockIn(request)
            assertEquals(DataSourceType.LOCAL_DB, offline.source)
            component.offlinePunchDataHelper.get().clockIn(request, project, project.location, listOf(session.user), false)
        }
        assertNull(activePunch(userId))

        // The app goes to the background; the network comes back.
        activity.pause().stop()
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        whileOffline()
        connectivity.setDefaultNetworkActive(true)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        return userId to projectId
    }

    private fun activePunch(userId: String) = runBlocking {
        SignedInOwner.component().punchRepository.get().apiService.getActivePunch(userId).body()?.punch
    }
}
