/*
 * Shows and edits a company's work schedule. buildScheduleItems turns the current company into
 * rows, but only for an OWNER; anyone else gets an empty list. postTimePicker opens a picker
 * preset to a stored time, and setWorkingHour merges the picked hour and minute into the stored
 * start or end time and calls updateCompany. On success updateCompany saves the returned company
 * into appPreferences, rebuilds the rows and, when asked, fetches the user and reschedules every
 * alarm. setWorkingHour reads the company from appPreferences, while buildScheduleItems reads
 * repository.currentCompany().
 */
package com.solrolio.viewModel.profile

import androidx.lifecycle.viewModelScope
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import ca.isOne
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.SettingsMode
import com.solrolio.enums.UserRole
import app.camera.WorkingHoursChecker
import java.util.Calendar
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import q7.TimePickerRequest
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.sync2.CompanyRepository
import app.core.DateTimeHelper

class ProfileWorkScheduleViewModel(
    private val repository: ServiceDependencies,
    private val appPreferences: AppPreferences,
    private val companyRepository: CompanyRepository,
    private val timeReminderAlarmHelper: TimeReminderScheduler,
    private val dateFormatter: AnalyticsTracker,
    private val dateTimeUtils: DateTimeHelper,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val headOfficeRepository: HeadOfficeRepository
) : BaseViewModel() {
    /**Variables*/
    private val _scheduleItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val scheduleItems: LiveData<List<ProfileRecyclerItem>> get() = _scheduleItems

    /**LiveData*/
    private val _timePickerEvent = SingleLiveEvent<Unit?>()
    val timePickerEvent: LiveData<Unit?> get() = _timePickerEvent

    private val _toastEvent = SingleLiveEvent<Unit?>()
    val toastEvent: LiveData<Unit?> get() = _toastEvent

    /**Methods*/
    override fun loadItems() {
        buildScheduleItems()
    }

    fun buildScheduleItems() {
        _scheduleItems.setValue(
            buildList {
                // Rows are added only when a company, a user and the OWNER role are all present;
                // otherwise the list is set empty.
                repository.currentCompany()?.let { company ->
                    repository.currentUser()?.let { user ->
                        if (user.role == UserRole.OWNER) {
                            // Start and end are parsed with repository.dateTimeUtils, not the
                            // injected dateTimeUtils used by the picker methods, and the two mode
                            // flags are turned into booleans through isOne.
                            add(
                                ProfileRecyclerItem.ProfileWorkingHoursItem(
                                    workingHoursStart = repository.dateTimeUtils.parseDate(
                                        date = company.workingHoursStart
                                    ),
                                    workingHoursEnd = repository.dateTimeUtils.parseDate(
                                        date = company.workingHoursEnd
                                    ),
                                    workingDays = company.workingDays,
                                    userRole = user.role,
                                    earlyBird = company.isEarlyBirdModeEnabled.isOne,
                                    afterHours = company.isAfterHoursModeEnabled.isOne,
                                    openFrom = SettingsMode.USER_PROFILE
                                )
                            )
                            // Travel time is on only when the flag is exactly true; a null flag
                            // shows the switch off.
                            add(
                                ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                                    type = ProfileItemType.TRAVEL_TIME,
                                    titleResourceId = R.string.profile_travel_time,
                                    subTitleResourceId = R.string.profile_travel_time_description,
                                    isActive = company.isTravelTimeEnabled == true
                                )
                            )
                            // Seconds become whole minutes with truncation: 1799 seconds gives 29
                            // minutes and 1800 gives 30.
                            add(
                                ProfileRecyclerItem.ProfileUnpaidBreakItem(
                                    isActive = company.isUnpaidBreaksEnabled,
                                    breakDurationInMinutes = java.util.concurrent.TimeUnit.SECONDS
                                        .toMinutes(
                                            company.unpaidBreakSeconds
                                        )
                                )
                            )
                            // The rounding switch mirrors isRoundingEnabled directly.
                            add(
                                ProfileRecyclerItem.ProfileClockInSettingsSwitchableItem(
                                    type = ProfileItemType.ROUNDING,
                                    titleResourceId = R.string.profile_rounding,
                                    subTitleResourceId = R.string.profile_rounding_expl,
                                    isActive = company.isRoundingEnabled
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows loading and sends the request. On success it hides loading, saves the returned company
     * and rebuilds the rows. With restartAlarms set, it then fetches the user under a second
     * loading indicator and reschedules the alarms.
     */
    fun updateCompany(request: UpdateCompanyRequest, restartAlarms: Boolean) =
        showLoading().apply {
            // The request runs on viewModelScope, so leaving the screen and clearing the model
            // cancels it. updateCompany returns whatever showLoading returns.
            viewModelScope.launch {
                companyRepository.updateCompany(request = request).apply {
                    when (this) {
                        is DataSourceResult.Success -> {
                            // Casting to a nullable type turns a null data into a null response
                            // rather than throwing.
                            val response = (data as BaseDataResponse<CompanyResponse>?)?.data
                            // Loading is hidden on any success, even when response is null; in
                            // that case nothing is saved or rebuilt.
                            hideLoading()
                            response?.let {
                                // The company is saved before the rows are rebuilt and before any
                                // alarm work starts.
                                appPreferences.saveCompany(it.company)
                                buildScheduleItems()
                                if (restartAlarms) {
                                    // With no saved user id the fetch and the alarm restart are
                                    // skipped, and no second loading indicator is shown.
                                    appPreferences.user?.id?.let { id ->
                                        showLoading().apply {
                                            viewModelScope.launch {
                                                // fetchUser is called first, then each scheduler is
                                                // restarted in the order listed.
                                                fetchUser(userId = id)
                                                TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
                                                LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
                                                GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
                                                localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
                                                systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
                                                dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
                                                fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
                                                fetchUserAlarmHelper.scheduleFetchUserAlarm()
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        is DataSourceResult.Error -> {
                            // On failure the error is passed to handleError, and the rows and
                            // preferences are left as they were.
                            handleError(dataSourceError)
                        }
                    }
                }
            }
        }

    /**
     * Parses the stored time with dateTimeUtils.parseDate and navigates to a picker preset to it:
     * a value parsed as 08:30 sends TimePickerRequest(requestCode, 8, 30).
     */
    fun postTimePicker(
        workingHoursStart: String,
        requestCode: String
    ) {
        Calendar.getInstance().apply {
            time = this@ProfileWorkScheduleViewModel.dateTimeUtils.parseDate(workingHoursStart)
        }.run { navigate(TimePickerRequest(requestCode, get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))) }
    }


    /**
     * Returns null and sends nothing when appPreferences holds no company.
     */
    fun setWorkingHour(
        hour: Int,
        minute: Int,
        isStartTime: Boolean
    ) = appPreferences.company?.run {
        (if (isStartTime) workingHoursStart else workingHoursEnd).run {
            // The current start or end string is parsed with parseTime and becomes the base time
            // for the new value.
            this@ProfileWorkScheduleViewModel.dateTimeUtils.parseTime(this)
        }.run {
            // The calendar keeps every field of the parsed time except hour and minute. Picking 18
            // and 15 for the end time sets 18:15 and leaves the rest as parsed.
            Calendar.getInstance().apply {
                time = this@run
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }.run {
                // Changes made here always ask updateCompany to restart the alarms.
                updateCompany(
                    request = if (isStartTime) {
                        // Only the edited field is filled in, so the request carries either the
                        // start or the end time, never both.
                        UpdateCompanyRequest(
                            workingHoursStart = dateTimeUtils.formatTime(timeInMillis)
                        )
                    } else UpdateCompanyRequest(
                        workingHoursEnd = dateTimeUtils.formatTime(timeInMillis)
                    ),
                    restartAlarms = true
                )
            }
        }
    }
}
