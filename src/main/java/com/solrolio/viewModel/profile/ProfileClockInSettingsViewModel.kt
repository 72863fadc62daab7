/*
 * Builds the clock-in settings list and applies the user's choices to it. buildItems assembles
 * three punch-in type rows, marks the one that matches the current user's type, adds a time
 * reminder row, and posts the list to mutableItems. selectPunchInType checks the device conditions
 * each type needs, then either saves the new type through the companion helper or posts a prompt
 * event. A time reminder result updates the stored reminder settings, reschedules the reminder
 * alarm and rebuilds the list. onRefresh also rebuilds the list.
 */
package com.solrolio.viewModel.profile

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.clockin.ServiceDependencies
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.PunchInType
import com.solrolio.enums.TimeReminderType
import com.solrolio.R
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import dialogs.ProfileBatteryPromptEvent
import providers.LocationHelper
import recognition.PhysicalActivityRecognitionManager
import analytics.AnalyticsTracker
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.core.DateTimeHelper
import app.core.PermissionRequester
import kotlinx.coroutines.launch

open class ProfileClockInSettingsViewModel(
    protected val userSettings: ServiceDependencies,
    protected val appPreferences: AppPreferences,
    protected val timeReminderAlarmHelper: TimeReminderScheduler,
    protected val analyticsTracker: AnalyticsTracker,
    protected val dateTimeUtils: DateTimeHelper,
    private val geofenceHelper: PermissionRequester,
    private val appConfigRepository: HeadOfficeRepository,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val workerHelper: WorkerChainManager,
    private val locationHelper: LocationHelper,
    private val physicalActivityRecognitionManager: PhysicalActivityRecognitionManager,
    protected val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    protected val fetchUserAlarmHelper: FetchUserAlarmScheduler,
) : BaseViewModel() {

    /*
    UI
     */
    protected val mutableItems = MutableLiveData<List<ProfileRecyclerItem>>()

    val permissionPromptEvent = SingleLiveEvent<Unit>()
    val gpsPromptEvent = SingleLiveEvent<Unit>()
    val batteryPromptEvent = SingleLiveEvent<Unit>()
    val overlayPromptEvent = SingleLiveEvent<Unit>()
    val timeReminderEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<Unit>()

    /**
     * postValue lets this run off the main thread. Each call replaces the whole list rather than
     * patching it.
     */
    fun buildItems() {
        val items = mutableListOf<ProfileRecyclerItem>()

        // If there is no current user, none of the three rows is marked selected.
        val isAutoPunchIn = userSettings.currentUser()?.punchInType == PunchInType.AUTO
        items.add(
            ProfileRecyclerItem.ProfilePunchInTypeItem(
                R.drawable.ic_punch_in_auto,
                R.string.clock_in_type_info_header_auto,
                R.string.punch_in_auto_sub_title,
                R.string.punch_in_auto_description,
                isAutoPunchIn,
                PunchInType.AUTO
            )
        )

        // The manual and no-GPS rows pass R.string.empty as the subtitle, while the auto row has a
        // subtitle string.
        val isManualPunchIn = userSettings.currentUser()?.punchInType == PunchInType.MANUAL
        items.add(
            ProfileRecyclerItem.ProfilePunchInTypeItem(
                R.drawable.ic_punch_in_manual,
                R.string.clock_in_type_info_header_manual,
                R.string.empty,
                R.string.punch_in_manual_description,
                isManualPunchIn,
                PunchInType.MANUAL
            )
        )

        val isNoGpsPunchIn = userSettings.currentUser()?.punchInType == PunchInType.NO_GPS
        items.add(
            ProfileRecyclerItem.ProfilePunchInTypeItem(
                R.drawable.ic_punch_in_no_gps,
                R.string.clock_in_type_info_header_no_gps,
                R.string.empty,
                R.string.punch_in_no_gps_description,
                isNoGpsPunchIn,
                PunchInType.NO_GPS
            )
        )

        items.add(ProfileRecyclerItem.ProfileTimerReminderItem(userSettings.timeReminder.currentType()))

        mutableItems.postValue(items)
    }

    /**
     * Reads the stored user from appPreferences, whereas buildItems reads
     * userSettings.currentUser(). Choosing the type that is already stored returns at once, so
     * nothing is saved.
     */
    fun selectPunchInType(selectedPunchInType: PunchInType) {
        val punchInType = appPreferences.user?.punchInType
        if (punchInType == selectedPunchInType) return
        execute {
            when (selectedPunchInType) {
                PunchInType.AUTO -> {
                    // Auto needs all three conditions: geofence permission, the battery check, and
                    // location enabled. If any one fails, ProfileBatteryPromptEvent is posted with
                    // the chosen type and nothing is saved.
                    if (geofenceHelper.hasGeofencePermission() && geofenceHelper.isBatteryEnabled() && locationHelper.isLocationEnabled()) {
                        updatePunchInType(selectedPunchInType, this)
                    } else {
                        postEvent(ProfileBatteryPromptEvent(selectedPunchInType))
                    }
                }

                PunchInType.MANUAL -> {
                    // Manual needs only the overlay check, and it reuses the same prompt event
                    // when that check fails.
                    val isOverlayEnabled = geofenceHelper.isOverlayEnabled()
                    if (!isOverlayEnabled) {
                        postEvent(ProfileBatteryPromptEvent(selectedPunchInType))
                    } else {
                        updatePunchInType(selectedPunchInType, this)
                    }
                }

                PunchInType.NO_GPS -> {
                    // No GPS is saved without any device checks.
                    updatePunchInType(selectedPunchInType, this)
                }

                else -> {}
            }

        }
    }

    /**
     * The same API 33 split applies here. On older versions the result is cast with as?, so a
     * value of another type becomes null and nothing changes.
     */
    fun onTimeReminderResult(bundle: Bundle) {
        val timeReminderType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "key_time_reminder",
                    TimeReminderType::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>(
                    "key_time_reminder"
                ) as? TimeReminderType
            }
        timeReminderType?.let {
            appPreferences.timeReminderType = it
            // Both bounds subtract timeBeforeClockInValue from the working-hours minutes. For
            // example, if toMinutes maps a 09:00 start to 540 and the value is 15, startMinutes
            // becomes 525. A missing start or end passes an empty string to toMinutes.
            appPreferences.startMinutes =
                dateTimeUtils.toMinutes(appPreferences.user?.workSettings?.workingHours?.start ?: "") - appPreferences.appConfig.timeBeforeClockInValue
            appPreferences.endMinutes =
                dateTimeUtils.toMinutes(appPreferences.user?.workSettings?.workingHours?.end ?: "") - appPreferences.appConfig.timeBeforeClockInValue
            // The alarm is scheduled only after the new values are stored, and then the list is
            // rebuilt.
            timeReminderAlarmHelper.schedule()
            buildItems()
        }
    }

    override fun onRefresh() {
        buildItems()
    }

    companion object {

        /**
         * Does nothing when no user is stored. Otherwise it builds a request with the user's id
         * and the new type, and launches saveUser in the given ViewModel's scope.
         */
        fun updatePunchInType(
            punchInType: PunchInType,
            viewModel: ProfileClockInSettingsViewModel
        ) {
            val user = viewModel.appPreferences.user
            user?.let {
                val data = UpdateUserRequest(
                    it.id,
                    punchInType = punchInType
                )
                viewModel.viewModelScope.launch { viewModel.saveUser(data) }
            }
        }

    }

}
