/*
 * Refreshes the signed-in user's profile in the background and, when it arrives, stores it and
 * rearms the periodic jobs that depend on it. doWork asks UserRepository for the current user. A
 * non-null profile is written to AppPreferences as separate user and company entries. A one-time
 * UpdateUserWorker is then queued through WorkerChainManager's WorkManager, and every injected
 * scheduler is asked to reschedule. The preferences are written before the schedulers run. An
 * error or a null profile ends in failure with nothing stored, queued or scheduled.
 */
package com.solrolio.worker

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import logging.Logger
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import com.solrolio.entity.response.UserProfileResponse
import app.camera.WorkerChainManager

/**
 * The constructor needs more than Context and WorkerParameters, so WorkManager's default
 * reflection-based factory cannot build this worker and a custom WorkerFactory has to supply these
 * dependencies.
 */
class FetchUserWorker(
    context: Context, workerParams: WorkerParameters,
    private val userRepository: UserRepository,
    private val appPreferences: AppPreferences,
    private val workerHelper: WorkerChainManager,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return when (val userLoad = userRepository.getCurrentUser()) {
            is DataSourceResult.Success -> {
                // A Success whose data is null goes to the failure branch below, leaving the
                // stored user and company untouched.
                val user = userLoad.data as UserProfileResponse?
                if (user != null) {
                    Logger.i("👤FetchUserWorker fetched Profile for User ${user.user.name} with ID ${user.user.id}.")
                    appPreferences.setUser(user.user)
                    appPreferences.setCompany(user.company)

                    // Enqueue the user update only once; an already scheduled one is kept
                    if (!workerHelper.hasTaggedWorkRunningOrEnqueued("update.user.worker.tag")) {
                        // The update worker gets an empty Data object, so it receives no values
                        // through its input.
                        val inputData = Data.Builder().build()
                        val request = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
                            .setInputData(inputData)
                            .addTag("update.user.worker.tag")
                            .build()
                        // The tag string also serves as the unique work name. KEEP leaves any
                        // pending or running work of that name in place, which also covers a
                        // request queued between the tag check and this call.
                        workerHelper.workManager.enqueueUniqueWork(
                            "update.user.worker.tag",
                            ExistingWorkPolicy.KEEP,
                            request
                        )
                    } else {
                        Logger.i("Worker with tag: update.user.worker.tag is already scheduled. Skipping this a new one.")
                    }

                    Logger.i("👤FetchUserWorker Reschedule alarms with FRESH user data.")
                    LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
                    GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
                    localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                    systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                    dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                    fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                    fetchUserAlarmHelper.scheduleFetchUserAlarm()

                    Result.success()
                } else {
                    // This is failure rather than retry, so WorkManager will not rerun this
                    // request. The alarms above are skipped, so fetchUserAlarmHelper is not
                    // rearmed by this run either.
                    Result.failure()
                }
            }

            is DataSourceResult.Error -> {
                Result.failure()
            }
        }
    }
}
