package com.solrolio.receiver

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.work.WorkInfo
import app.profile3.SignedInOwner
import com.solrolio.entity.workSettings.WorkingHours
import com.solrolio.worker.FetchUserWorker
import com.solrolio.worker.GeoJsonSyncWorker
import com.solrolio.worker.UpdateUserWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import stubs.backend.BackendRule

/**
 * Job 22: the alarm receivers that nothing else in the tests starts. The daily user fetch runs
 * FetchUserWorker and UpdateUserWorker against the stand-in and arms itself again; the GeoJSON sync
 * alarm runs GeoJsonSyncWorker and arms itself again; the stop-tracking broadcast cancels every
 * alarm that boot armed.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundAlarmsTest {

    @get:Rule
    val backendRule = BackendRule()

    private val alarms get() = shadowOf(Background.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    private fun signedIn() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val session = SignedInOwner.signUp(backendRule.backend, "+16502530092", "Birch Decks", "Bo Birch")
        val prefs = SignedInOwner.component().appPreferences.get()
        prefs.setUser(session.user.copy(isAutoClockInEnabled = true, workSettings = session.user.workSettings!!.copy(
            workingHours = WorkingHours("1970-01-01T08:00:00", "1970-01-01T17:00:00"), workingDays = (1..7).toList())))
        prefs.sharedPreferences.edit().putString("time.reminder", "\"FIVE_MIN\"").commit()
        Background.initWorkManager()
    }

    private fun armed(action: String) = alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.action == action }

    @Test
    fun userFetchAlarmRunsItsWorkersAndArmsAgain() {
        signedIn()
        Background.broadcast(Background.intent(FetchUserBroadcastReceiver::class.java, "action.fetch.user"))
        Background.runWork()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(FetchUserWorker::class.java))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(UpdateUserWorker::class.java))
        assertEquals(1, armed("action.fetch.user"))
    }

    @Test
    fun geoJsonSyncAlarmRunsTheSyncAndArmsAgain() {
        signedIn()
        Background.broadcast(Background.intent(GeoJsonSyncBroadcastReceiver::class.java, "action.geo.json.sync"))
        Background.runWork()

        assertEquals(listOf(WorkInfo.State.SUCCEEDED), Background.states(GeoJsonSyncWorker::class.java))
        assertTrue(armed("action.geo.json.sync") >= 1)
    }

    @Test
    fun stopTrackingCancelsTheAlarmsBootArmed() {
        signedIn()
        Background.broadcast(Background.intent(RebootDeviceBroadcastReceiver::class.java, Intent.ACTION_BOOT_COMPLETED))
        assertEquals(7, armed("action.time.reminder.clock.in"))

        Background.broadcast(Background.intent(StopTrackingBroadcastReceiver::class.java, "action.stop.tracking"))
        assertEquals(0, armed("action.time.reminder.clock.in"))
        assertEquals(0, armed("action.geo.json.sync"))
        assertEquals(0, armed("action.fetch.user"))
    }
}
