/*
 * Builds the company-settings rows for the current user's role and sends company changes to the
 * server. After an update, a non-null response is stored as the company, the SETUP_COMPANY
 * progress step is completed, and the rows are rebuilt. When the change was to working hours, the
 * user is also reloaded and the alarms are rescheduled from it. Editing a time takes two steps:
 * sendWorkingHoursResult opens the time picker at the current hour and minute. setWorkingHoursTime
 * then writes the picked time onto the stored server value and sends it. The progress helper's
 * callbacks are shared state: onError is set only around one sync, and all three callbacks are
 * cleared in onCleared.
 */
package app.profile3

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.analytics.AnalyticsCoordinator
import app.camera.CompanyProgressSync
import app.camera.WorkingHoursChecker
import app.clockin.ServiceDependencies
import app.core.DateTimeHelper
import app.di.OpenTimePickerArgs
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.UserRepository
import app.ui.orFalse
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.UserResponse
import com.solrolio.R
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.ProgressType
import com.solrolio.enums.SettingsMode
import com.solrolio.enums.UserRole
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The eight scheduler dependencies are used only by loadUser, to reschedule alarms once the user
 * has been reloaded.
 */
class CompanySettingsViewModel2(
    private val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository,
    private val timeReminderAlarmHelper: TimeReminderScheduler,
    val analyticsEngine: AnalyticsCoordinator,
    private val dateTimeUtils: DateTimeHelper,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val userRepository: UserRepository,
    private val userCompanyUpdateHelper: CompanyProgressSync
) : BaseViewModel() {

    private val mutableProfileItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val profileItems: LiveData<List<ProfileRecyclerItem>> get() = mutableProfileItems

    private val mutableShowMessageEvent = SingleLiveEvent<Unit>()
    val showMessageEvent: LiveData<Unit> get() = mutableShowMessageEvent

    private val mutableNavigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent: LiveData<Unit> get() = mutableNavigateBackEvent

    //region Company response handler
    suspend fun handleCompanyResponse(response: CompanyResponse?, deleteUserFirstName: Boolean) {
        // A null response, which is also what a failed update passes in, does nothing except hide
        // loading.
        response?.let { res ->
            appPreferences.setCompany(res.company)
            // Complete SETUP_COMPANY progress step
            userCompanyUpdateHelper.onError = DataSourceErrorHandler(this)
            userCompanyUpdateHelper.completeProgressAndSync(ProgressType.SETUP_COMPANY)
            userCompanyUpdateHelper.onError = null
            // Rows are rebuilt only after the new company has been stored.
            loadProfileItems()
            // This flag arrives as hasTimeChanged from updateCompany. When it is true and a user
            // id is stored, the user is reloaded in a new coroutine.
            if (deleteUserFirstName) {
                // Without a stored user id, nothing is reloaded, even when the time changed.
                appPreferences.user?.id?.let { userId ->
                    showLoading()
                    // launch returns at once, so the reload runs after this function has returned.
                    // loadUser hides the loading state itself when it ends.
                    viewModelScope.launch { loadUser(userId) }
                }
            }
            hideLoading()
        } ?: kotlin.run {
            hideLoading()
        }
    }
    //endregion


    /**
     * Reloads the user after a working-hours change, stores the fresh copy and reschedules the
     * alarms from it.
     */
    private suspend fun loadUser(userId: String) {
        // Success with null data stores and reschedules nothing, and Error goes to handleError. In
        // every case loading is hidden at the end.
        when (val result = userRepository.loadUserById(userId)) {
            is DataSourceResult.Success -> (result.data as UserResponse?)?.let {
                // The fresh user is stored before any alarm is rescheduled.
                appPreferences.setUser(it.user)
                TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
                LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
                GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
                localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                fetchUserAlarmHelper.scheduleFetchUserAlarm()
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
        hideLoading()
    }

    //region Time picker
    fun showTimePicker(selectedTime: String, startEndDay: String) = sendWorkingHoursResult(selectedTime, startEndDay)

    /** Runs one of the screen's actions. */
    fun b(action: () -> Any?) { action() }

    /**
     * The display string is parsed to a Date and broken into a 24-hour hour and a minute for the
     * picker. For example, a Date whose local time is 17:30 yields hour 17 and minute 30.
     * startEndDay is passed on unchanged in the navigation args.
     */
    fun sendWorkingHoursResult(selectedTime: String, startEndDay: String) {

        val date = dateTimeUtils.parseTime(selectedTime)

        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date

        // Parse integer for timepicker
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        navigateTo(OpenTimePickerArgs(startEndDay, hour, minute))
    }
    //endregion

    // Updates the company working hours from the time picker result
    fun setWorkingHoursTime(hourOfDay: Int, minute: Int, isClockIn: Boolean) {

        // ---- Create calendar from server time
        // ---- update calendar from UI time

        appPreferences.company?.let { company ->
            // Start | End
            val serverTime = if (isClockIn) {
                // isClockIn picks the start value and the other case picks the end value. The same
                // flag later picks which request field is filled.
                company.workingHoursStart

            } else {
                company.workingHoursEnd
            }
            val date: Date? = dateTimeUtils.parseServerDate(serverTime)
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date

            // ---- updated calendar
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            // Only the hour and minute are replaced, so the date and seconds of the stored value
            // carry over. For example, a stored start at 08:00:00 with a pick of 9:15 becomes
            // 09:15:00 on the same day.
            calendar.set(Calendar.MINUTE, minute)

            // Post to server
            val request: UpdateCompanyRequest? = if (isClockIn) {
                // Only the edited field is set in the request. The other working-hours field is
                // left at the constructor's default.
                UpdateCompanyRequest(
                    workingHoursStart = dateTimeUtils.formatServerMillis(calendar.timeInMillis)
                )
            } else {
                UpdateCompanyRequest(
                    workingHoursEnd = dateTimeUtils.formatServerMillis(calendar.timeInMillis)
                )
            }
            // hasTimeChanged is true here, so a successful update also reloads the user and
            // reschedules the alarms.
            updateCompany(request, true)
        }
    }

    //region UI LIFECYCLE

    override fun onStop() {
        // Rebuilding on stop picks up any company or user change stored while the screen was
        // shown.
        loadProfileItems()
    }
    //endregion

    fun loadProfileItems() {
        // Company data is read through the builder's own preferences
        val preferences = profileItemsBuilder.appPreferences
        val list = mutableListOf<ProfileRecyclerItem>()
        // With no stored company or no stored user, an empty list is published.
        preferences.company?.let { company ->
            preferences.user?.let { user ->
                if(user.role == UserRole.OWNER || user.role == UserRole.MANAGER) { // Working day contents
                    // Owners and managers get the working-hours row first, shown in USER_PROFILE
                    // mode.
                    list.add(
                        ProfileRecyclerItem.ProfileWorkingHoursItem(
                            profileItemsBuilder.dateTimeUtils.parseTime(company.workingHoursStart),
                            profileItemsBuilder.dateTimeUtils.parseTime(company.workingHoursEnd),
                            company.workingDays,
                            user.role,
                            company.isEarlyBirdModeEnabled.orFalse(),
                            company.isAfterHoursModeEnabled.orFalse(),
                            SettingsMode.USER_PROFILE
                        )
                    )
                }
                // Only owners get the travel time, unpaid break and rounding rows, in that order.
                // The final list for an owner is working hours, travel time, unpaid break,
                // rounding and time off. A manager gets working hours and time off, and any other
                // role gets an empty list.
                if(user.role == UserRole.OWNER) { // TT, UPB, RND
                    val travelTimeAllocation = company.assignedTravelTime
                    // Paid travel requires the flag to be exactly true and an assigned allocation.
                    // A company with travel enabled but a null allocation gives hasTravelTime true
                    // and isPaidTravelEnabled false.
                    val isPaidTravelEnabled = (company.isTravelTimeEnabled == true &&
                            company.assignedTravelTime != null)
                    val hasTravelTime = (company.isTravelTimeEnabled == true)
                    list.add(
                        ProfileRecyclerItem.ProfileTravelTimeItem(
                            travelTimeAllocation,
                            hasTravelTime,
                            true,
                            isPaidTravelEnabled
                        )
                    )

                    val unpaidBreaksEnabled = company.isUnpaidBreaksEnabled
                    // The conversion truncates, so 1800 seconds gives 30 minutes and 90 seconds
                    // gives 1 minute.
                    val minutes = TimeUnit.SECONDS.toMinutes(company.unpaidBreakSeconds.toLong())
                    list.add(
                        ProfileRecyclerItem.ProfileUnpaidBreakItem(
                            unpaidBreaksEnabled,
                            minutes
                        )
                    )

                    // Rounding
                    val roundingEnabled = company.isRoundingEnabled
                    list.add(
                        ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                            type = ProfileItemType.ROUNDING,
                            title = R.string.hq_settings_rounding,
                            description = R.string.hq_profile_add_employee_rounding_description,
                            isChecked = roundingEnabled
                        )
                    )
                }

                // The time-off policy row is added last for owners and managers, after any
                // owner-only rows.
                if(user.role == UserRole.OWNER || user.role == UserRole.MANAGER) {
                    list.add(
                        ProfileRecyclerItem.ProfileButtonItem(
                            type = ProfileItemType.TIME_OFF_POLICY,
                            title = R.string.hq_cp_company_settings_time_off_policy,
                            description = R.string.profile_company_settings_description,
                            buttonTextColor = R.color.colorTextSecondary,
                            isArrowDisplay = true
                        )
                    )
                }
            }
        }
        mutableProfileItems.value = list
    }

    //region Company update
    fun updateCompany(request: UpdateCompanyRequest?, hasTimeChanged: Boolean = false, requiredShowLoading: Boolean = true) {
        // Passing false skips showing loading. The response handling hides loading either way.
        if (requiredShowLoading) showLoading()
        viewModelScope.launch {
            // Callers must pass a non-null request, because !! throws otherwise.
            val response = companyRepository.updateCompany(request!!)
            // After an Error, handleError runs first, and then handleCompanyResponse receives null
            // and only hides loading. On Success, the unwrapped company response is passed on with
            // hasTimeChanged as its deleteUserFirstName flag.
            if (response is DataSourceResult.Error) handleError(response.dataSourceError)
            // hasTimeChanged becomes deleteUserFirstName there and decides whether the user is
            // reloaded.
            handleCompanyResponse(if (response is DataSourceResult.Success) response.data?.data else null, hasTimeChanged)
        }
    }
    //endregion

    override fun onCleared() {
        super.onCleared()
        // All three callbacks on the shared helper are cleared, so it keeps none of them once this
        // view model is gone.
        userCompanyUpdateHelper.onSyncStart = null
        userCompanyUpdateHelper.onComplete = null
        userCompanyUpdateHelper.onError = null
    }
}
