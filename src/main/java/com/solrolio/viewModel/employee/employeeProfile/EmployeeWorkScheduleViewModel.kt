/*
 * Backs an employee's work-schedule profile screen. It reads the User from navigation arguments,
 * turns its work settings into profile rows, and saves setting changes through the repository.
 * Each save result goes through handleUserUpdate, which replaces the held user and rebuilds the
 * rows. When the edited user is the signed-in one, it also stores that user, resets the clock-in
 * window and reschedules background alarms. Closing the screen returns the latest user to the
 * caller.
 */
package com.solrolio.viewModel.employee.employeeProfile

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.clockin.ServiceDependencies
import ca.emit
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateWorkSettingsRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.SettingsMode
import app.camera.WorkingHoursChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import q7.ClockTime
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.core.DateTimeHelper
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class EmployeeWorkScheduleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileDataProvider: ServiceDependencies,
    private val appPreferences: AppPreferences,
    private val timeReminderAlarmHelper: TimeReminderScheduler,
    private val dateTimeUtils: DateTimeHelper,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val settingsHelper: HeadOfficeRepository,
    private val workingScheduleHelper: WorkingHoursChecker

) : BaseViewModel() {

    // Required "user" navigation argument
    var user: User = run {
        // A missing key fails with IllegalArgumentException, and so does a present key holding
        // null below, so user is never null after construction.
        if (!savedStateHandle.contains("user")) {
            throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(User::class.java) && !Serializable::class.java.isAssignableFrom(User::class.java)) {
            throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle.get<User>("user")
            ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
    }
    val isEditable = MutableLiveData<Boolean>()
    val profileItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val autoClockInEvent = SingleLiveEvent<Unit>()
    val manualClockInEvent = SingleLiveEvent<Unit>()
    /**
     * Compared once at construction against the initially passed user. Later reassignments of user
     * do not recompute it, and it is false when no current user is stored.
     */
    private val isCurrentUser = appPreferences.currentUser()?.id == user.id

    init {
        val isCurrentUserAdmin = appPreferences.currentUser()?.isImOwnerOrManager == true
        // Editing is allowed only when neither the viewed employee nor the signed-in user is an
        // owner or manager. For example, an owner viewing a plain employee gets false.
        isEditable.postValue(!user.isImOwnerOrManager && !isCurrentUserAdmin)
        loadProfileItems(user)
    }

    private fun handleUserUpdate(userResponse: UpdateUserResponse?) {
        // Loading is hidden for every result. For a null response, or one without a user, nothing
        // else changes.
        hideLoading()
        userResponse?.user?.let { employee ->
            if (isCurrentUser) {
                appPreferences.saveUser(employee)
                // The stored start is the parsed start time minus the configured
                // timeBeforeClockInValue. For example, 30,000 with an offset of 5,000 stores
                // 25,000, and the end time subtracts the same offset.
                appPreferences.setStartTime(dateTimeUtils.toMillis(employee.workSettings?.workingHours?.start.orEmpty()) - appPreferences.config().timeBeforeClockInValue)
                appPreferences.setEndTime(dateTimeUtils.toMillis(employee.workSettings?.workingHours?.end.orEmpty()) - appPreferences.config().timeBeforeClockInValue)
                // The reminder, tracking, sync, system geofence and doze alarms are cancelled
                // before the outside-schedule alarm is started and the config and user fetches are
                // scheduled.
                timeReminderAlarmHelper.cancelAlarm()
                locationTrackingAlarmHelper.stopTracking()
                geoJsonSyncAlarmHelper.cancelSync()
                localGeofenceOutsideScheduleAlarmHelper.start(true)
                systemGeofenceRefreshAlarmHelper.cancel()
                dozeModeCheckAlarmHelper.cancel()
                fetchAppConfigAlarmHelper.schedule()
                fetchUserAlarmHelper.schedule()
                // The current time picks the auto or manual clock-in event only when auto clock-in
                // is enabled. Inside working hours, the outside-schedule alarm started above is
                // stopped again.
                if (appPreferences.currentUser()?.isAutoClockInEnabled == true) {
                   if (workingScheduleHelper.isWorkingNow()){
                        autoClockInEvent.emit()
                        localGeofenceOutsideScheduleAlarmHelper.stop()
                    } else {
                        manualClockInEvent.emit()
                        localGeofenceOutsideScheduleAlarmHelper.start(true)
                     }
                }
            }
            // Applied for any edited employee, not only the signed-in one, so onFinish returns
            // this updated user.
            user = employee
            loadProfileItems(employee)
        }
    }

    /**
     * Hour and minute are read in the device's default time zone, so a value parsed to 14:05 posts
     * ClockTime(type, 14, 5).
     */
    private fun emitTimeEvent(timeString: String, type: String) {
        val date = dateTimeUtils.parseDate(timeString)
        val calendar = Calendar.getInstance().apply { time = date }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        postEvent(ClockTime(type, hour, minute))
    }

    private fun loadProfileItems(user: User) {
        // A user without work settings yields an empty list. Otherwise rows are added in this
        // order: working hours, travel time, unpaid break, rounding, then the reset card.
        val items = buildList<ProfileRecyclerItem> {

            user.workSettings?.apply {
                ProfileRecyclerItem.ProfileWorkingHoursItem(
                    profileDataProvider.dateTimeUtils.parseDate(workingHours.start),
                    profileDataProvider.dateTimeUtils.parseDate(workingHours.end),
                    workingDays,
                    user.role,
                    earlyBirdMode,
                    afterHoursMode,
                    SettingsMode.EMPLOYEE_PROFILE,
                ).also {
                    add(it)
                }

                ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                    ProfileItemType.TRAVEL_TIME,
                    R.string.profile_travel_time,
                    R.string.profile_travel_time_description,
                    travelTime
                ).also {
                    add(it)
                }
                // The break row appears only when a duration is set. TimeUnit truncates, so 1800
                // seconds shows 30 minutes and 90 seconds shows 1.
                unpaidBreak.value?.let {
                    ProfileRecyclerItem.ProfileUnpaidBreakItem(
                        isEnabled = unpaidBreak.isEnabled,
                        duration = TimeUnit.SECONDS.toMinutes(it.toLong())
                    ).also {
                        add(it)
                    }
                }
                // The rounding row reflects the company setting and is added only when a current
                // company is available.
                profileDataProvider.currentCompany()?.let {
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        ProfileItemType.ROUNDING,
                        R.string.profile_rounding,
                        R.string.profile_rounding_expl,
                        it.isRoundingEnabled,
                        true
                    ).also {
                        add(it)
                    }
                }

                ProfileRecyclerItem.ProfileCardItem(
                    type = ProfileItemType.RESET_USER_SETTINGS,
                    title = R.string.reset_employee_settings,
                    subtitle = R.string.reset_employee_settings_subtitle,
                    icon = R.drawable.ic_settings_reset
                ).also {
                    add(it)
                }
            }
        }
        // This is set with value rather than postValue, so it must run on the main thread. Both
        // callers, init and the viewModelScope coroutine, run there.
        profileItems.value = items
    }

    /**
     * Passes this ViewModel and the request to the repository, and routes whatever comes back,
     * possibly null, to handleUserUpdate.
     */
    fun updateWorkSettings(settings: UpdateWorkSettingsRequest) = viewModelScope.launch {
        settingsHelper.saveWorkSettings(this@EmployeeWorkScheduleViewModel, settings).also {
            handleUserUpdate(it)
        }
    }

    /**
     * Keeps every part of the stored start or end time except hour and minute. For example, hour 9
     * and minute 15 replace only those fields before formatting, and only the chosen bound changes
     * in the request. Nothing is sent when the user has no work settings.
     */
    private fun updateWorkingHour(hour: Int, minute: Int, isStart: Boolean) {
        user.workSettings?.let { workSettings ->
            val workingHours = workSettings.workingHours
            val timeStr = if (isStart) workingHours.start else workingHours.end
            val date = dateTimeUtils.parseTime(timeStr)
            val calendar = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }

            val updatedTime = dateTimeUtils.formatMillis(calendar.timeInMillis)

            updateWorkSettings(
                if (isStart) {
                    UpdateWorkSettingsRequest(user.id, workingHours.copy(
                        start = updatedTime
                    ))
                } else {
                    UpdateWorkSettingsRequest(user.id, workingHours.copy(
                        end = updatedTime
                    ))
                }
            )
        }
    }

    override fun onFinish() {
        // Carries the user as last replaced by a save, or the original argument if no save
        // returned a user.
        sendResult(bundleOf("refresh.user.key" to user), "refresh.user.result")
        navigateBack()
    }
}
