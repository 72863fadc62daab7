/*
 * Tests whether the boot broadcast starts the foreground location service. The helper signs up a
 * user and stores auto clock-in with an all-week 01:00–23:00 schedule. It grants fine and coarse
 * location, and background location only on request, and enables the GPS and network providers. It
 * then sends the boot broadcast and returns the service start that Robolectric recorded. One test
 * runs that recorded intent through the service's create and start and checks for a foreground
 * notification; the other expects no recorded start.
 */
package com.solrolio.receiver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import app.profile3.SignedInOwner
import com.solrolio.entity.workSettings.WorkingHours
import com.solrolio.service.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendRule

/**
 * Job 21: after a boot, a user with auto clock-in, inside the work schedule, with GPS on and
 * background location granted, gets the foreground LocationService started by
 * RebootDeviceBroadcastReceiver; the service shows its tracking notification. Without the
 * background-location grant it is not started.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingBootTest {

    @get:Rule
    val backendRule = BackendRule()

    @get:Rule
    val middayZone = MiddayZone()

    private fun bootWithAutoClockIn(backgroundLocation: Boolean): Intent? {
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530076", "Berth Crew", "Lou Berth")
        // The user is stored before the boot broadcast below, so the receiver's decision is tested
        // against auto clock-in on and a schedule covering all seven days.
        SignedInOwner.component().appPreferences.get().setUser(session.user.copy(isAutoClockInEnabled = true,
            workSettings = session.user.workSettings!!.copy(workingHours = WorkingHours("1970-01-01T01:00:00", "1970-01-01T23:00:00"),
                workingDays = (1..7).toList())))
        val app = shadowOf(Background.app)
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Background location is the only condition the two tests differ in, so a null result in
        // the second test points at this permission.
        if (backgroundLocation) app.grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locations = shadowOf(Background.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Both providers are on, so a disabled provider cannot be why a start is skipped.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        // Robolectric's nextStartedService removes and returns the oldest recorded start; it is
        // null when the receiver started no service.
        return app.nextStartedService
    }

    @Test
    fun bootStartsTheForegroundLocationService() {
        val started = bootWithAutoClockIn(backgroundLocation = true)
        assertEquals(LocationService::class.java.name, started!!.component!!.className)

        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent, created, then started with flags 0 and start id 1.
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper()
        // lastForegroundNotification stays null unless the service has called startForeground,
        // even after the main looper is idled above.
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun withoutBackgroundLocationTheServiceIsNotStarted() {
        assertNull(bootWithAutoClockIn(backgroundLocation = false))
    }
}
