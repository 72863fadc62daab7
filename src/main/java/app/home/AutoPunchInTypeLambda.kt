/*
 * Reacts to a change of clock-in type, and only AUTO does anything; any other type returns at
 * once. For AUTO it reschedules the view model's alarm helpers on newer API levels. It then
 * enqueues a one-off geofence check on every API level.
 */
package app.home

import app.alarm.GeoJsonSyncScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.TimeReminderScheduler
import android.os.Build
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import com.solrolio.enums.PunchInType
import com.solrolio.worker.geofence.GeofenceCheckWorker

internal class AutoPunchInTypeLambda(private val viewModel: DashboardViewModel) : (PunchInType) -> Unit {

    override fun invoke(updatedInType: PunchInType) {
        if (updatedInType == PunchInType.AUTO) {
            // The strict greater-than leaves out TIRAMISU itself, so only later API levels
            // reschedule these alarms.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                TimeReminderScheduler.rescheduleAll(viewModel.timeReminderAlarmHelper)
                LocationTrackingScheduler.rescheduleAll(viewModel.locationTrackingAlarmHelper)
                GeoJsonSyncScheduler.scheduleGeoJsonSync(viewModel.geoJsonSyncAlarmHelper)
                viewModel.localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                viewModel.systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                viewModel.dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                viewModel.fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                viewModel.fetchUserAlarmHelper.scheduleFetchUserAlarm()
            }

            // The input data is empty, so the worker gets no parameters, and each AUTO call
            // enqueues a new request.
            val geofenceWorkRequest = OneTimeWorkRequestBuilder<GeofenceCheckWorker>()
                .setInputData(Data.Builder().build())
                .build()

            viewModel.workerHelper.workManager.enqueue(geofenceWorkRequest)
        }

    }
}
