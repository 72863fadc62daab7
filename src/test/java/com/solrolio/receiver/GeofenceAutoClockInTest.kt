package com.solrolio.receiver

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.os.Parcel
import android.os.Parcelable
import androidx.work.WorkInfo
import app.profile3.SignedInOwner
import app.notes2.stored
import com.google.android.gms.location.Geofence
import com.solrolio.service.LocationService
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.NewProject
import com.solrolio.entity.request.CreateProjectRequest
import com.solrolio.entity.response.ProjectResponse
import com.solrolio.entity.workSettings.WorkingHours
import com.solrolio.worker.geofence.LocationReminderWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit
import stubs.backend.BackendRule

/**
 * Job 21: an employee with auto clock-in, inside the work schedule, walks into a project's
 * geofence. The system's geofence broadcast reaches SystemGeofenceEventBroadcastReceiver, and the
 * program's workers (SystemGeofenceEventWorker -> PunchSyncWorker -> GeofenceCheckWorker ->
 * AutoClockInOutWorker) clock the user in at that project in the stand-in; leaving it clocks them out.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceAutoClockInTest {

    @get:Rule
    val backendRule = BackendRule()

    @get:Rule
    val middayZone = MiddayZone()

    private val component get() = SignedInOwner.component()
    private lateinit var userId: String
    private lateinit var pier: String

    @Before
    fun signedInWithAutoClockIn() {
        Background.initWorkManager()
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530071", "Harbor Crew", "Gale Harbor")
        val prefs = component.appPreferences.get()
        userId = session.user.id
        // Auto clock-in on, and a schedule that covers every day from 01:00 to 23:00.
        prefs.setUser(session.user.copy(isAutoClockInEnabled = true, workSettings = session.user.workSettings!!.copy(
            workingHours = WorkingHours("1970-01-01T01:00:00", "1970-01-01T23:00:00"), workingDays = (1..7).toList())))
        pier = project("Pier 9 Deck", 40.7000, -74.0000)
        project("Dock 4 Shed", 40.8000, -74.1000)
        runBlocking { component.projectRepository.get().fetchProjectsIfNeeded(arrayOf("current")) }
        // The config fetch alarm's broadcast brings the app configs (geofence clock-in enabled).
        Background.broadcast(Background.intent(FetchAppConfigBroadcastReceiver::class.java, "action.fetch.app.config"))
        Background.runWork { prefs.configs != null }
        assertTrue(prefs.configs!!.isGeofenceClockInEnabled)
        // The rest of the set-up's work ends first: a geofence event starts no new check while one runs.
        Background.runWork()
    }

    @Test
    fun enteringAProjectsGeofenceClocksTheUserIn() {
        Background.broadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, pier, 40.7001, -74.0001))
        Background.runWork { activePunch() != null }
        val punch = activePunch()!!
        assertEquals(pier, punch.projectId ?: punch.project?._id)
        assertTrue(punch.isAuto)
    }

    /**
     * Clocked in at the pier, with location tracking running as after a boot, the user walks away:
     * the geofence EXIT broadcast comes, and the LocationService's next fixes outside the pier run
     * the geofence check, which clocks the user out automatically in the stand-in.
     */
    @Test
    fun leavingTheGeofenceClocksTheUserOut() {
        Background.broadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, pier, 40.7001, -74.0001))
        Background.runWork { activePunch() != null }
        val app = shadowOf(Background.app)
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locations = shadowOf(Background.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        Robolectric.buildService(LocationService::class.java, app.nextStartedService).create().startCommand(0, 1)

        Background.broadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_EXIT, pier, 40.7100, -74.0100))
        repeat(5) {
            if (activePunch() == null) return@repeat
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 40.7100; longitude = -74.0100; accuracy = 10f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            Background.runWork { activePunch() == null }
        }
        assertNull(activePunch())
        val stored = backendRule.backend.stored("punches").single()
        assertTrue(stored.toString(), stored.get("isAutoOut").asBoolean)
    }

    @Test
    fun aGeofenceEventOfAnUnknownProjectClocksNobodyIn() {
        Background.broadcast(geofenceEvent(Geofence.GEOFENCE_TRANSITION_ENTER, "no-such-project", 40.7001, -74.0001))
        Background.runWork()
        assertNull(activePunch())
    }

    /**
     * With auto clock-in off and the location reminder on, the outside-schedule check finds the user
     * at the pier: the geofence check hands it to LocationReminderWorker, which sends the reminder
     * to the stand-in, and nobody is clocked in.
     */
    @Test
    fun atAProjectWithTheLocationReminderOnTheCheckSendsAReminder() {
        val prefs = component.appPreferences.get()
        prefs.setUser(prefs.user!!.copy(isAutoClockInEnabled = false))
        prefs.sharedPreferences.edit().putBoolean("location.reminder.enabled", true).commit()
        shadowOf(Background.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(Background.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7001; longitude = -74.0001; accuracy = 10f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        Background.broadcast(Background.intent(GeofenceOutsideScheduleBroadcastReceiver::class.java, "action.location.update"))
        Background.runWork()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(LocationReminderWorker::class.java))
        assertNull(activePunch())
    }

    private fun activePunch() = runBlocking {
        component.punchRepository.get().apiService.getActivePunch(userId).body()?.punch
    }

    private fun project(name: String, lat: Double, lng: Double): String = runBlocking {
        val created = component.projectRepository.get().createProject(CreateProjectRequest(NewProject(name = name,
            location = com.solrolio.entity.location.Location(lat, lng, address = name, radius = 100f),
            assignedEmployees = mutableListOf(userId))))
        assertTrue(created.toString(), created is DataSourceResult.Success)
        ((created as DataSourceResult.Success).data as ProjectResponse).project._id
    }

    /** The intent Play services' geofencing sends to the PendingIntent the program registers. */
    private fun geofenceEvent(transition: Int, requestId: String, lat: Double, lng: Double) =
        Background.intent(SystemGeofenceEventBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(marshall(
                Geofence.Builder().setRequestId(requestId).setCircularRegion(lat, lng, 100f)
                    .setTransitionTypes(transition).setExpirationDuration(Geofence.NEVER_EXPIRE).build() as Parcelable)))
            .putExtra("com.google.android.location.intent.extra.triggering_location", Location("fused").apply {
                latitude = lat; longitude = lng; accuracy = 12f
            })

    private fun marshall(parcelable: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }
}
