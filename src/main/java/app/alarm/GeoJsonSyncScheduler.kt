/*
 * Keeps at most one exact alarm per entry in TimeSlots.times for GeoJsonSyncBroadcastReceiver,
 * each told apart by a data URI built from its slot index. scheduleGeoJsonSync first clears every
 * slot alarm. Then, if auto clock-in is enabled, it turns each time slot into candidate instants
 * on the user's working days and books the earliest ones still in the future.
 */
package app.alarm

import android.util.Log
import app.core.DateTimeHelper
import app.logging.TimeSlots
import app.preferences.flow.AppPreferences
import com.solrolio.receiver.GeoJsonSyncBroadcastReceiver
import java.util.Calendar
import java.util.Date

class GeoJsonSyncScheduler(
    private val alarmHelper: AlarmScheduler,
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper
) {

    fun cancelGeoJsonSyncAlarms() {
        // Cancels over the same index range the scheduler assigns, so every slot alarm is removed
        // even if it was never set.
        for (index in TimeSlots.times.indices) {
            alarmHelper.cancelAlarm(
                GeoJsonSyncBroadcastReceiver::class.java,
                "action.geo.json.sync",
                AlarmScheduler.buildDataUri(index.toString())
            )
        }
    }

    companion object {

        fun scheduleGeoJsonSync(scheduler: GeoJsonSyncScheduler) {
            scheduler.cancelGeoJsonSyncAlarms()

            if (scheduler.appPreferences.getUser()?.isAutoClockInEnabled != true) return
            val workingDays =
                scheduler.appPreferences.getUser()?.workSettings?.workingDays

            val triggerTimes = TimeSlots.times.map { timeStr ->
                // Parse the "HH:mm" slot; fall back to the current time on failure
                val date = try {
                    scheduler.dateTimeUtils.compactTimeFormat.parse(timeStr) ?: Date()
                } catch (e: Exception) {
                    Log.e(DateTimeHelper::class.java.canonicalName, "catch")
                    Date()
                }
                val cal = Calendar.getInstance().apply { time = date }
                // Only the hour and minute of the parsed slot are kept, placed on today's date, as
                // the base instant passed to nextDayOfWeek.
                Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, cal.get(Calendar.MINUTE))
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }

            // Every slot is paired with every working day, and only the earliest N are kept, N
            // being the slot count, so indices stay inside the cancel range. For example, 3 slots
            // and 5 working days give 15 candidates, of which 3 survive. A null workingDays yields
            // none.
            val workingTimes = triggerTimes
                .flatMap { triggerTime ->
                    workingDays?.map { scheduler.dateTimeUtils.nextDayOfWeek(it, triggerTime) }.orEmpty()
                }
                .sorted()
                .take(TimeSlots.times.size)

            workingTimes.forEachIndexed { index, time ->
                if (scheduler.dateTimeUtils.isInFuture(time)) {
                    scheduler.alarmHelper.scheduleExactAlarm(
                        GeoJsonSyncBroadcastReceiver::class.java,
                        timeInMillis = time,
                        action = "action.geo.json.sync",
                        data = AlarmScheduler.buildDataUri(index.toString())
                    )
                }
            }
        }
    }
}
