/*
 * Holds the profile screen state for one user read from the saved navigation arguments, turns that
 * user's work settings into a list of profile rows, and sends edits back through the user
 * repository. An edit such as a new start or end time becomes an update request launched on the
 * view model scope. Its response goes through handleUserUpdateResponse, which replaces the held
 * user and rebuilds the rows. When the profile is the signed-in user's own, that handler also
 * stores the user in preferences, reschedules the background alarms and, with auto clock-in on,
 * signals clock-in or clock-out.
 */
package app.profile2

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.camera.WorkingHoursChecker
import app.clockin.ServiceDependencies
import app.core.DateTimeHelper
import app.di.OpenTimePickerArgs
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.updateWorkSettingsLambda
import app.sync2.UpdateWorkSettingsLambda2
import app.sync2.UserRepository
import app.ui.signalAsync
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateWorkSettingsRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.SettingsMode
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * profileItemsBuilder is used only in updateProfileItems, for its own dateTimeUtils and
 * appPreferences, while pickers and edits use the dateTimeUtils passed here directly.
 */
class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val dateTimeUtils: DateTimeHelper,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val userRepository: UserRepository,
    val workingScheduleHelper: WorkingHoursChecker,
) : BaseViewModel() {

    /**
     * Read once at construction under KEY_USER; a missing key or a null value throws
     * IllegalArgumentException, so the screen must be opened with a non-null user argument. Each
     * successful update response later replaces it.
     */
    var user: User = run {
        if (!savedStateHandle.contains(KEY_USER)) {
            throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
        }
        // Runtime check that User can be stored in saved state; otherwise construction fails with
        // UnsupportedOperationException.
        if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
            !Serializable::class.java.isAssignableFrom(User::class.java)
        ) {
            throw UnsupportedOperationException(
                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        savedStateHandle.get<User>(KEY_USER)
            ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
    }

    val canEdit = MutableLiveData<Boolean>()
    val profileItems = MutableLiveData<List<ProfileRecyclerItem>>()

    /**
     * Computed once, after user is initialized above, by comparing ids with the stored signed-in
     * user; it stays fixed when user is later replaced.
     */
    val isOwnUser: Boolean = appPreferences.user?.id == user.id

    /**
     * One-shot events raised only from handleUserUpdateResponse, for the own user with auto
     * clock-in enabled.
     */
    val clockInEvent = SingleLiveEvent<Unit>()
    val clockOutEvent = SingleLiveEvent<Unit>()

    init {
        // Editing is allowed only when neither the shown user nor the signed-in user is an owner
        // or manager, and a missing signed-in user counts as neither. Example: an employee viewing
        // an employee gives true; a manager viewing anyone gives false.
        canEdit.value = !user.isImOwnerOrManager() && appPreferences.user?.isImOwnerOrManager() != true
        // Builds the first row list; this needs user to be set already.
        updateProfileItems(user)
    }

    fun handleUserUpdateResponse(response: UpdateUserResponse?) {
        // Loading is hidden first, so it clears even when the response or its user is null, in
        // which case nothing else changes.
        hideLoading()
        response?.user?.let { updatedUser ->
            if (isOwnUser) {
                // Stored before the checks below, so the auto clock-in flag read at the next
                // condition is the updated user's.
                appPreferences.user = updatedUser
                timeReminderAlarmHelper.saveReminderTimes()
                // Every background alarm is rescheduled after the own user's settings change.
                TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
                LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
                GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
                localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                fetchUserAlarmHelper.scheduleFetchUserAlarm()

                if (appPreferences.user?.isAutoClockInEnabled == true) {
                    // Inside working hours the clock-in event fires and the geofence-outside alarm
                    // is cancelled; outside them clock-out fires and that alarm is scheduled
                    // again, repeating the earlier call.
                    if (workingScheduleHelper.isWorkingNow()) {
                        clockInEvent.signalAsync()
                        localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                    } else {
                        clockOutEvent.signalAsync()
                        localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                    }
                }
            }
            // Replaced for own and other profiles alike, so later edits start from the updated
            // settings.
            user = updatedUser
            updateProfileItems(updatedUser)
        }
    }

    fun sendTimePickerResult(time: String, resultKey: String) {
        // Only the hour of day and minute of the parsed time matter, read in the default time
        // zone. Example: a time parsing to 08:30 opens the picker with hours 8 and minutes 30,
        // tagged with resultKey so the answer can be matched to start or end.
        val date = dateTimeUtils.parseTime(time)
        val calendar = Calendar.getInstance().apply { this.time = date }
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        navigateTo(OpenTimePickerArgs(resultKey, hours, minutes))
    }

    /**
     * Rebuilds the whole row list from the given user; without work settings the list is empty and
     * still replaces profileItems.
     */
    fun updateProfileItems(updatedUser: User) {
        val items = mutableListOf<ProfileRecyclerItem>()
        updatedUser.workSettings?.let { workSettings ->
            val startDate = profileItemsBuilder.dateTimeUtils.parseTime(workSettings.workingHours.start)
            val endDate = profileItemsBuilder.dateTimeUtils.parseTime(workSettings.workingHours.end)
            val workingDays = workSettings.workingDays
            val role = updatedUser.role
            val earlyBirdMode = workSettings.earlyBirdMode
            val afterHoursMode = workSettings.afterHoursMode

            items.add(
                ProfileRecyclerItem.ProfileWorkingHoursItem(
                    startDate,
                    endDate,
                    workingDays,
                    role,
                    earlyBirdMode,
                    afterHoursMode,
                    SettingsMode.EMPLOYEE_PROFILE,
                )
            )

            val companyTravelTime = profileItemsBuilder.appPreferences.company?.assignedTravelTime
            // Counts as assigned only when the user has travel time on and the company has an
            // assigned travel time; travel time on with no stored company gives false.
            val isTravelTimeAssigned = workSettings.travelTime && profileItemsBuilder.appPreferences.company?.assignedTravelTime != null
            items.add(
                ProfileRecyclerItem.ProfileTravelTimeItem(
                    companyTravelTime,
                    workSettings.travelTime,
                    false,
                    isTravelTimeAssigned,
                )
            )

            // The row appears only when a value is set. The value is treated as seconds and shown
            // in minutes, truncating: 1800 becomes 30 and 90 becomes 1.
            workSettings.unpaidBreak.value?.let { unpaidBreakValue ->
                items.add(
                    ProfileRecyclerItem.ProfileUnpaidBreakItem(
                        workSettings.unpaidBreak.isEnabled,
                        TimeUnit.SECONDS.toMinutes(unpaidBreakValue.toLong()),
                    )
                )
            }

            // The rounding row appears only when a company is stored in preferences.
            profileItemsBuilder.appPreferences.company?.let { company ->
                items.add(
                    ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                        ProfileItemType.ROUNDING,
                        R.string.rounding_header,
                        R.string.rounding_description,
                        company.isRoundingEnabled,
                        true,
                    )
                )
            }

            // The reset row is always last whenever work settings exist.
            items.add(
                ProfileRecyclerItem.ProfileCardItem(
                    ProfileItemType.RESET_USER_SETTINGS,
                    R.drawable.ic_reset,
                    R.string.workers_settings_reset_header,
                    R.string.workers_settings_reset_description,
                )
            )
        }
        // LiveData value must be set on the main thread; viewModelScope runs on the main
        // dispatcher, so calls from the update coroutines meet that.
        profileItems.value = items
    }

    /**
     * Shows loading, then sends the request through apiCall. Success goes to
     * handleUserUpdateResponse, which hides loading, and errors go to handleError. Returns the
     * launched Job.
     */
    fun updateWorkSettings(request: UpdateWorkSettingsRequest) = viewModelScope.launch {
        showLoading()
        when (val response = userRepository.apiCall { UpdateWorkSettingsLambda2(userRepository, request)() }) {
            is DataSourceResult.Success -> handleUserUpdateResponse(response.data)
            is DataSourceResult.Error -> handleError(response.dataSourceError)
        }
    }

    /**
     * Same flow as updateWorkSettings, differing only in how the repository call is made inside
     * apiCall.
     */
    fun updateWorkSettingsCoroutine(request: UpdateWorkSettingsRequest) = viewModelScope.launch {
        showLoading()
        when (val response = userRepository.apiCall { userRepository.updateWorkSettingsLambda(request) }) {
            is DataSourceResult.Success -> handleUserUpdateResponse(response.data)
            is DataSourceResult.Error -> handleError(response.dataSourceError)
        }
    }

    /**
     * Does nothing without work settings.
     */
    fun setWorkingTime(hour: Int, minute: Int, start: Boolean) {
        user.workSettings?.apply {
            val currentTime = if (start) workingHours.start else workingHours.end
            // The current bound is parsed with parseServerDate, not parseTime as the picker uses,
            // so its date and seconds carry over and only hour and minute change. Example: hour 8
            // and minute 15 on a 09:00 start send 08:15 on the same date.
            val date = dateTimeUtils.parseServerDate(currentTime)
            val calendar = Calendar.getInstance().apply { this.time = date }
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            val serverTime = dateTimeUtils.formatServerMillis(calendar.timeInMillis)
            // The request changes only the chosen bound and keeps the other as it is.
            updateWorkSettings(
                if (start) {
                    UpdateWorkSettingsRequest(user.id, workingHours.copy(start = serverTime))
                } else {
                    UpdateWorkSettingsRequest(user.id, workingHours.copy(end = serverTime))
                }
            )
        }
    }

    override fun onRetryClicked() {
        // Hands the current user back under KEY_REFRESH_USER with the EMPLOYEE_PROFILE_RESULT key
        // before leaving the screen.
        postResult(
            bundleOf(KEY_REFRESH_USER to user),
            EMPLOYEE_PROFILE_RESULT,
        )
        navigateBack()
    }

}

/**
 * Must match the argument name that the user is read from at construction.
 */
const val KEY_USER = "user"
const val KEY_REFRESH_USER = "refresh.user.key"
const val EMPLOYEE_PROFILE_RESULT = "refresh.user.result"
