/*
 * Exercises the app's alarm and system-event receivers end to end. Each test signs an owner up
 * through signedIn, sends a broadcast through Background, runs the resulting work with
 * Background.runWork, and then checks one of three things: WorkManager states by worker tag, the
 * alarms AlarmManager holds by action, or fields of the user record in the backend. signedIn must
 * come first, because it stores the schedule, the reminder setting and the app configs in
 * preferences, and it initialises the test WorkManager that runWork and states read. MiddayZone
 * keeps local time near noon, inside the 08:00 to 17:00 schedule that signedIn stores. armed
 * counts pending alarms whose PendingIntent carries a given action, so "arms again" means exactly
 * one such alarm afterwards.
 */
package com.solrolio.receiver

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.PowerManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.profile3.SignedInOwner
import app.profile3.userByPhone
import com.solrolio.StartScreen
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.entity.configs.Configs
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.user.User
import com.solrolio.entity.workSettings.WorkingHours
import com.solrolio.enums.NetworkState
import com.solrolio.service.LocationService
import com.solrolio.worker.FetchCompanyEmployeesWorker
import com.solrolio.worker.FetchUserWorker
import com.solrolio.worker.GeoJsonSyncWorker
import com.solrolio.worker.PunchSyncWorker
import com.solrolio.worker.UpdateUserWorker
import com.solrolio.worker.geofence.GeofenceCheckWorker
import com.solrolio.worker.geofence.SystemGeofenceRefreshWorker
import gms.DeviceGeofencingClient
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 22: the alarm receivers that nothing else in the tests starts. The daily user fetch runs
 * FetchUserWorker and UpdateUserWorker against the stand-in and arms itself again; the GeoJSON sync
 * alarm runs GeoJsonSyncWorker and arms itself again; the stop-tracking broadcast cancels every
 * alarm that boot armed. The doze-mode and outside-schedule checks run a punch sync then a geofence
 * check; the schedule's start and stop alarms start and stop the location service and swap the
 * in-schedule alarms for the outside-schedule one; the geofence refresh runs its worker; after a
 * boot, losing the network marks the app offline. The receivers that boot registers: the device
 * going idle arms the doze check; the battery-optimisation whitelist and the location switch each
 * send the user's device state to the stand-in through UpdateUserWorker.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundAlarmsTest {

    /**
     * A fresh backend per test; signedIn signs up against it, and several tests read the user
     * record from it.
     */
    @get:Rule
    val backendRule = BackendRule()

    /**
     * Shifts the default time zone so the local hour is about noon while the test runs, and
     * restores the saved zone afterwards.
     */
    @get:Rule
    val middayZone = MiddayZone()

    /**
     * Shadow of the system AlarmManager; its scheduledAlarms lists what the receivers have armed
     * and not cancelled.
     */
    private val alarms get() = shadowOf(Background.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private val prefs get() = SignedInOwner.component().appPreferences.get()
    /**
     * Set by signedIn and reused by schedule, which stores a copy with new working hours.
     */
    private lateinit var user: User

    /** Signed in with auto clock-in and a schedule around noon; [systemGeofence] as the app configs say. */
    private fun signedIn(systemGeofence: Boolean = false) {
        // Lets the shadow AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        user = SignedInOwner.signUp(backendRule.backend, "+16502530092", "Birch Decks", "Bo Birch").user
        // Stored in the user's work settings; with MiddayZone, the current time falls inside it.
        schedule("08:00", "17:00")
        // Both values are written raw in their serialized form: the reminder as a JSON string
        // literal, hence the escaped quotes, and the configs through the app's own Json and the
        // Configs serializer.
        prefs.sharedPreferences.edit().putString("time.reminder", "\"FIVE_MIN\"")
            .putString("app_configs", prefs.json.encodeToString(Configs.serializer(), Configs(isSystemGeofenceEnabled = systemGeofence)))
            .commit()
        // Initialised after the preference writes and before any broadcast, so work the receivers
        // enqueue goes to the test driver.
        Background.initWorkManager()
    }

    /**
     * Replaces the stored user with auto clock-in on, the given hours as times on a fixed epoch
     * day, and all seven day numbers as working days; it throws if user.workSettings is null.
     */
    private fun schedule(start: String, end: String) = prefs.setUser(user.copy(isAutoClockInEnabled = true,
        workSettings = user.workSettings!!.copy(workingHours = WorkingHours("1970-01-01T$start:00", "1970-01-01T$end:00"),
            workingDays = (1..7).toList())))

    /** The punch sync ran, then the geofence check after it (with no location it finds no project: it ends failed). */
    private fun ranSyncThenGeofenceCheck() {
        // Each tag must show exactly one run: one succeeded punch sync and one failed geofence
        // check.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(PunchSyncWorker::class.java))
        assertEquals(listOf(WorkInfo.State.FAILED), Background.states(GeofenceCheckWorker::class.java))
    }

    /**
     * Matches on the action saved in each alarm's PendingIntent; alarms with other actions are not
     * counted.
     */
    private fun armed(action: String) = alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.action == action }

    @Test
    fun userFetchAlarmRunsItsWorkersAndArmsAgain() {
        signedIn()
        Background.broadcast(Background.intent(FetchUserBroadcastReceiver::class.java, "action.fetch.user"))
        // Runs the user fetch and the update after it until the queue stays empty.
        Background.runWork()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(FetchUserWorker::class.java))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(UpdateUserWorker::class.java))
        // Exactly one fetch alarm is pending afterwards.
        assertEquals(1, armed("action.fetch.user"))
    }

    @Test
    fun geoJsonSyncAlarmRunsTheSyncAndArmsAgain() {
        signedIn()
        Background.broadcast(Background.intent(GeoJsonSyncBroadcastReceiver::class.java, "action.geo.json.sync"))
        Background.runWork()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(GeoJsonSyncWorker::class.java))
        // Checks at least one, not exactly one: more than one pending GeoJSON alarm still passes.
        assertTrue(armed("action.geo.json.sync") >= 1)
    }

    @Test
    fun stopTrackingCancelsTheAlarmsBootArmed() {
        signedIn()
        // Boot arms the alarms first, so stop-tracking has something to cancel.
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        // Boot leaves seven clock-in reminder alarms pending for the settings that signedIn
        // stored.
        assertEquals(7, armed("action.time.reminder.clock.in"))

        Background.broadcast(Background.intent(StopTrackingBroadcastReceiver::class.java, "action.stop.tracking"))
        // All three kinds must be gone, not only the reminders.
        assertEquals(0, armed("action.time.reminder.clock.in"))
        assertEquals(0, armed("action.geo.json.sync"))
        assertEquals(0, armed("action.fetch.user"))
    }

    @Test
    fun dozeCheckRunsTheSyncAndGeofenceCheckOnlyWhileIdleAndArmsAgain() {
        signedIn(systemGeofence = true)
        val check = Background.intent(DozeModeCheckBroadcastReceiver::class.java, "action.doze.mode.check")
        // First pass with the device not idle: no punch sync may run, yet the check still arms its
        // next alarm.
        Background.broadcast(check)
        Background.runWork()
        assertEquals(emptyList<WorkInfo.State>(), Background.states(PunchSyncWorker::class.java))
        assertEquals(1, armed("action.doze.mode.check"))

        // Puts the power manager into doze; the same broadcast now runs the sync and then the
        // geofence check.
        shadowOf(Background.app.getSystemService(PowerManager::class.java)).setIsDeviceIdleMode(true)
        Background.broadcast(check)
        Background.runWork()
        ranSyncThenGeofenceCheck()
        // Still exactly one doze alarm after the second pass.
        assertEquals(1, armed("action.doze.mode.check"))
    }

    @Test
    fun outsideScheduleCheckRunsTheSyncAndGeofenceCheckAndArmsAgain() {
        signedIn()
        // The action name reads location.update, but this is the outside-schedule check; it
        // re-arms under that same action.
        Background.broadcast(Background.intent(GeofenceOutsideScheduleBroadcastReceiver::class.java, "action.location.update"))
        Background.runWork()
        ranSyncThenGeofenceCheck()
        assertEquals(1, armed("action.location.update"))
    }

    @Test
    fun scheduleStartAndStopAlarmsStartAndStopTracking() {
        signedIn(systemGeofence = true)
        val app = shadowOf(Background.app)
        // Grants every location permission, including background, and turns both providers on
        // before the schedule starts.
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locations = shadowOf(Background.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        Background.broadcast(Background.intent(LocationTrackingScheduleReceiver::class.java, "action.start.location.tracking"))
        // nextStartedService takes the oldest service start the shadow application recorded; that
        // start must be LocationService.
        assertEquals(LocationService::class.java.name, app.nextStartedService.component!!.className)
        // Seven start alarms pending, plus one geofence refresh alarm and one doze check alarm.
        assertEquals(7, armed("action.start.location.tracking"))
        assertEquals(1, armed("action.refresh.geofences"))
        assertEquals(1, armed("action.doze.mode.check"))

        // Moves the schedule to 01:00 to 03:00, so the noon time that MiddayZone sets is outside
        // it when the stop alarm runs.
        schedule("01:00", "03:00")
        Background.broadcast(Background.intent(LocationTrackingScheduleReceiver::class.java, "action.stop.location.tracking"))
        // Stopping must stop the location service, drop the refresh and doze alarms, and leave a
        // single outside-schedule alarm.
        assertEquals(LocationService::class.java.name, app.nextStoppedService.component!!.className)
        assertEquals(0, armed("action.refresh.geofences"))
        assertEquals(0, armed("action.doze.mode.check"))
        assertEquals(1, armed("action.location.update"))
    }

    @Test
    fun geofenceRefreshAlarmRunsTheRefreshAndArmsAgain() {
        signedIn(systemGeofence = true)
        shadowOf(Background.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // A project with radius 100, assigned to the owner, gives the refresh something to
        // register.
        val created = runBlocking {
            SignedInOwner.component().projectRepository.get().createProject(CreateProjectRequest(NewProject(name = "Mill Yard",
                location = com.solrolio.entity.location.Location(40.7, -74.0, address = "Mill Yard", radius = 100f),
                assignedEmployees = mutableListOf(user.id))))
        }
        assertTrue(created.toString(), created is DataSourceResult.Success)
        val locations = shadowOf(Background.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The last known fix is about 14 m from the project's point: 0.0001 degree of latitude is
        // near 11 m, and of longitude near 8 m at this latitude.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7001; longitude = -74.0001; time = System.currentTimeMillis()
        })

        Background.broadcast(Background.intent(SystemGeofenceRefreshBroadcastReceiver::class.java, "action.refresh.geofences"))
        Background.runWork()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(SystemGeofenceRefreshWorker::class.java))
        val project = ((created as DataSourceResult.Success).data as ProjectResponse).project._id
        // Drains the main looper once more before reading the registered ids.
        ShadowLooper.idleMainLooper()
        // The component's geofencing client must be a DeviceGeofencingClient here, or the cast
        // throws.
        val geofences = SignedInOwner.component().systemGeofenceManager.get().geofencingClient as DeviceGeofencingClient
        // Exactly one geofence is registered, under the project's id.
        assertEquals(listOf(project), geofences.registeredIds())
        assertEquals(1, armed("action.refresh.geofences"))
    }

    @Test
    fun losingTheNetworkAfterBootMarksTheAppOffline() {
        signedIn()
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        val monitor = SignedInOwner.component().networkStateProvider.get()
        // After boot, the monitor reads ONLINE before the network is dropped.
        assertEquals(NetworkState.ONLINE, monitor.networkState)

        // Marks the default network inactive and sends the connectivity broadcast by hand without
        // idling the looper; waitFor is given the state to report and a condition that yields
        // non-null once the state is OFFLINE.
        shadowOf(Background.app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        Background.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        StartScreen.waitFor(state = { monitor.networkState }) { Unit.takeIf { monitor.networkState == NetworkState.OFFLINE } }
    }

    /** After a boot, the device going into doze arms the doze check again; leaving doze does not. */
    @Test
    fun goingIdleAfterBootArmsTheDozeCheck() {
        signedIn()
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        // Stop-tracking clears the doze alarm that boot armed, so the count starts from zero.
        Background.broadcast(Background.intent(StopTrackingBroadcastReceiver::class.java, "action.stop.tracking"))
        assertEquals(0, armed("action.doze.mode.check"))

        // An idle-mode broadcast while the device is not idle must arm nothing.
        Background.broadcast(Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED))
        assertEquals(0, armed("action.doze.mode.check"))
        shadowOf(Background.app.getSystemService(PowerManager::class.java)).setIsDeviceIdleMode(true)
        Background.broadcast(Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED))
        assertEquals(1, armed("action.doze.mode.check"))
    }

    /** A user update still waiting is seen though finished ones stand before and after it, so no second one is queued. */
    @Test
    fun aWaitingUserUpdateIsSeenBesideFinishedOnes() {
        signedIn()
        val manager = WorkManager.getInstance(Background.app)
        // Each request carries the tag that hasTaggedWorkRunningOrEnqueued looks for, plus a fixed
        // UUID; the delayed one waits an hour and so stays ENQUEUED.
        fun update(id: String, delayed: Boolean) = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
            .setId(UUID.fromString(id)).addTag("update.user.worker.tag")
            .apply { if (delayed) setInitialDelay(1, TimeUnit.HOURS) }.build().also { manager.enqueue(it) }
        // The UUIDs are chosen so the waiting request sorts between the two finished ones.
        update("80000000-0000-0000-0000-000000000000", delayed = true)
        for (id in listOf("00000000-0000-0000-0000-000000000000", "ffffffff-ffff-ffff-ffff-ffffffffffff")) {
            val finished = update(id, delayed = false)
            // Waits until each immediate request reaches a finished state before the check.
            StartScreen.waitFor { manager.getWorkInfoById(finished.id).get()?.state?.takeIf { it.isFinished } }
        }
        // Only the delayed request can make this true, since the other two have finished.
        assertTrue(SignedInOwner.component().workerHelper.get().hasTaggedWorkRunningOrEnqueued("update.user.worker.tag"))
    }

    /** After a boot, the app put on the battery-optimisation whitelist: the stand-in learns it. */
    @Test
    fun theBatteryWhitelistChangeReachesTheStandIn() {
        signedIn()
        // Before the change, the user's field is JSON null in the backend.
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        assertTrue(backendRule.backend.userByPhone("+16502530092").get("isBatteryOptimizationEnabled").isJsonNull)

        shadowOf(Background.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(Background.app.packageName, true)
        // An implicit broadcast, picked up by the receiver that boot registered.
        Background.broadcast(Intent("android.os.action.POWER_SAVE_WHITELIST_CHANGED"))
        Background.runWork()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(UpdateUserWorker::class.java))
        // UpdateUserWorker ran once, and the backend's user record now holds the flag as true.
        assertEquals(true, backendRule.backend.userByPhone("+16502530092").get("isBatteryOptimizationEnabled").asBoolean)
    }

    /** After a boot, the user turns GPS on: with background location granted, the stand-in learns that location is available. */
    @Test
    fun turningGpsOnReachesTheStandIn() {
        signedIn()
        shadowOf(Background.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        assertTrue(backendRule.backend.userByPhone("+16502530092").get("isPreciseLocationEnabled").isJsonNull)

        // GPS is turned on only after boot, so the providers-changed broadcast is what the
        // registered receiver reacts to.
        shadowOf(Background.app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Background.broadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        Background.runWork()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(UpdateUserWorker::class.java))
        assertEquals(true, backendRule.backend.userByPhone("+16502530092").get("isPreciseLocationEnabled").asBoolean)
    }

    /** When the signed-in owner leaves the app, MainActivity's stop fetches the crew into the local database. */
    @Test
    fun leavingTheAppFetchesTheCrewIntoTheDatabase() {
        signedIn()
        prefs.setLaunchPoint(LaunchPoint.Home)
        // Builds MainActivity and takes it through setup, pause and stop; the stop is what
        // enqueues the employee fetch.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        Background.runWork()
        val states = Background.states(FetchCompanyEmployeesWorker::class.java)
        // At least one run, and every recorded run succeeded.
        assertTrue(states.toString(), states.isNotEmpty() && states.all { it == WorkInfo.State.SUCCEEDED })
        val stored = runBlocking { SignedInOwner.component().appDatabase.get().userDao().getAllUsers() }
        // The owner's own user row must be in the local database after the fetch.
        assertTrue(stored.toString(), stored.any { it.id == user.id })
    }
}
