/*
 * Shows loading and starts a user update in the view model's scope. On success it stores the
 * returned user, rebuilds profile items and reschedules time reminders, then reconfigures clock-in
 * tracking from the returned punch-in type. A manual type turns auto clock-in off, stops activity
 * recognition and cancels the geofence, doze and tracking alarms. Any other non-null type turns
 * the location reminder off, turns auto clock-in on and restarts those services. Errors go to
 * handleError. invoke returns at once, and all of this work runs in the launched coroutine.
 */
package app.profile3

import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import androidx.work.workDataOf
import logging.Logger
import app.ui.signalAsync
import androidx.work.OneTimeWorkRequest
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.PunchInType
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import com.solrolio.receiver.FetchUserBroadcastReceiver
import com.solrolio.worker.geofence.GeofenceCheckWorker
import kotlinx.coroutines.launch

class UserUpdateLaunch(
    private val viewModel: ProfileViewModel2,
    private val profile: UpdateUserRequest
) {
    operator fun invoke() {
        // Loading is shown before the coroutine starts. hideLoading runs only at the end of the
        // success branch, and the error branch calls only handleError.
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            val response = viewModel.userRepository.updateUser(profile)

            when (response) {
                is DataSourceResult.Success -> {
                    // This event is emitted before the response data is checked, so it fires on
                    // every success, even when the body is empty.
                    viewModel.appEventBus.emitDefaultEvent()

                    // When there is no data, the user, the reminders and the tracking are left
                    // untouched, and only loading is hidden.
                    response.data?.data?.let { data ->
                        data.user.let { user ->
                            viewModel.appPreferences.user = user
                            viewModel.buildProfileItems()

                            // Nach UpdateUser die TimeReminder-Alarme neu setzen
                            viewModel.timeReminderAlarmHelper.rescheduleAll()

                            // The punch-in type may be null. In that case it is still logged and
                            // cached, but no event is emitted and neither tracking branch below
                            // runs, because null is neither MANUAL nor non-null.
                            data.user.punchInType.let { punchInType ->
                                Logger.instance.log("⏲ PunchInType. State was changed from Clock-In-Settings. Now it is $punchInType.")

                                // PunchInType cachen und per Event weitergeben
                                viewModel.appPreferences.cachedPunchInType = punchInType

                                // The emit runs in its own coroutine, so the tracking changes
                                // below do not wait for it to finish.
                                viewModel.viewModelScope.launch {
                                    if (punchInType != null) {
                                        viewModel.appEventBus.punchInTypeEvents.emit(punchInType)
                                    }
                                }

                                // Tracking-Dienste nur für Manual-Clock-In stoppen
                                val autoClockInDisabled = punchInType == PunchInType.MANUAL

                                // Stoppe/Starte nun ggf. die Tracking-Dienste
                                if (autoClockInDisabled) {
                                    viewModel.appPreferences.isAutoClockInEnabled = false

                                    // Removes Activity Transitions
                                    if (viewModel.permissionChecker.isActivityRecognitionGranted) {
                                        with(viewModel.physicalActivityRecognitionManager) {
                                            deregisterActivityTransitions()
                                            deregisterActivityUpdates()
                                        }
                                    }

                                    // This signals the UI that tracking is off before the
                                    // geofence, doze and tracking alarms are cancelled.
                                    viewModel.trackingDisabledEvent.signalAsync()

                                    // Stoppe/Cancel jegliche Alarme
                                    viewModel.localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                                    viewModel.systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                                    viewModel.dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                                    viewModel.locationTrackingAlarmHelper.cancelTrackingAlarms()

                                    // The periodic app config and user fetches stay scheduled in
                                    // manual mode. Here they go through the underlying alarm
                                    // helper with an explicit receiver and action, rather than the
                                    // schedule methods used in the other branch.
                                    viewModel.fetchAppConfigAlarmHelper.alarmHelper.scheduleBroadcast(
                                        receiverClass = FetchAppConfigBroadcastReceiver::class.java,
                                        action = "action.fetch.app.config"
                                    )

                                    viewModel.fetchUserAlarmHelper.alarmHelper.scheduleBroadcast(
                                        receiverClass = FetchUserBroadcastReceiver::class.java,
                                        action = "action.fetch.user"
                                    )
                                } else if (punchInType != null) {
                                    // Standortbasierte Erinnerung deaktivieren
                                    viewModel.appPreferences.preferences.edit {
                                        // An automatic type turns the location reminder off, using
                                        // the same preference key that LocationReminderToggle
                                        // writes when the reminder is switched on.
                                        putBoolean(
                                            "location.reminder.enabled",
                                            false
                                        )
                                    }
                                    viewModel.appPreferences.isAutoClockInEnabled = true

                                    // Reschedule the LocationTrackingAlarms
                                    viewModel.locationTrackingAlarmHelper.rescheduleAll()

                                    // Reschedule the FetchAppConfigAlarm
                                    viewModel.fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()

                                    // Reschedule the FetchUserAlarm
                                    viewModel.fetchUserAlarmHelper.scheduleFetchUserAlarm()

                                    with(viewModel.physicalActivityRecognitionManager) {
                                        // Activity transitions and updates are registered again
                                        // only when activity recognition permission is granted.
                                        if (viewModel.permissionChecker.isActivityRecognitionGranted) {
                                            registerActivityTransitionsDefault()
                                            registerActivityUpdatesDefault()
                                        }
                                    }

                                    // With an active working schedule, the code warns about
                                    // overtime, cancels the outside-schedule geofence alarm and
                                    // schedules the geofence refresh and doze checks. Otherwise it
                                    // schedules the outside-schedule alarm with cancel = true and
                                    // cancels the refresh and doze checks.
                                    if (viewModel.workingScheduleHelper.isActive()) {
                                        viewModel.showOvertimeWarningEvent.signalAsync()

                                        viewModel.localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                                        viewModel.systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                                        viewModel.dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                                    } else {
                                        viewModel.localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(
                                            cancel = true
                                        )
                                        viewModel.systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                                        viewModel.dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                                    }

                                    // Einmalige Geofence-Prüfung anstoßen
                                    viewModel.workerHelper.workManager.enqueue(
                                        OneTimeWorkRequest.Builder(GeofenceCheckWorker::class.java)
                                            .setInputData(workDataOf())
                                            .build()
                                    )
                                }
                            }
                        }
                    }

                    // This is reached on every success, whether or not the body held data.
                    viewModel.hideLoading()
                }

                is DataSourceResult.Error -> {
                    // On error nothing is stored or rescheduled, and the user in preferences keeps
                    // its previous value.
                    viewModel.handleError(response.dataSourceError)
                }
            }
        }
    }
}
