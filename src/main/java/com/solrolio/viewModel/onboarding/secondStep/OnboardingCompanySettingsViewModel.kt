/*
 * Backs the onboarding screen for the company's working schedule and time-tracking settings,
 * exposing each value as LiveData. The fields are filled from the cached company when the view
 * model is built, and again after every successful server update. updateWorkingHours turns a
 * picked hour and minute into a one-field request and passes it to makeUpdateCompanyAPICall, which
 * caches the returned company, refreshes the fields and fires saveSuccessEvent. When asked, it
 * then reloads the user and reschedules the alarms that depend on the schedule.
 */
package com.solrolio.viewModel.onboarding.secondStep

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import ca.LiveDataUtils
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.company.Company
import com.solrolio.entity.request.UpdateCompanyRequest
import app.camera.WorkingHoursChecker
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import repository.HeadOfficeRepository
import app.core.DateTimeHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit

class OnboardingCompanySettingsViewModel(
    private val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,
    private val companyRepository: CompanyRepository,
    private val timeReminderAlarmHelper: TimeReminderScheduler,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val headOfficeRepository: HeadOfficeRepository,
) : BaseViewModel() {

    val workingDaysText = MutableLiveData<String>()
    val workingHoursStartText = MutableLiveData<String>()
    val workingHoursEndText = MutableLiveData<String>()
    val startTimePickerEvent = SingleLiveEvent<Calendar>()
    val endTimePickerEvent = SingleLiveEvent<Calendar>()

    // Company settings
    val earlyBirdModeEnabled = MutableLiveData<Boolean>()
    val afterHoursModeEnabled = MutableLiveData<Boolean>()
    val travelTimeEnabled = MutableLiveData<Boolean>()
    val unpaidBreaksEnabled = MutableLiveData<Boolean>()
    val unpaidBreakMinutesText = MutableLiveData<String>()
    val refreshEvent = SingleLiveEvent<Unit>()

    val showMessageEvent = SingleLiveEvent<Unit>()
    /** A setting was saved on the server. */
    val saveSuccessEvent = SingleLiveEvent<Unit>()
    /**
     * Starts from the company cached in preferences. While it is null, populateFields and
     * updateWorkingHours do nothing.
     */
    var company: Company? = appPreferences.getCompany()

    /**
     * Runs after company is assigned, because property initializers and init blocks execute in
     * declaration order, so observers see values on first subscribe.
     */
    init {
        populateFields()
    }

    /**
     * The success branch only hides loading when the response carries no payload. With a payload,
     * it caches the company before repopulating the fields, and fires saveSuccessEvent. A user
     * reload follows only if triggerUserFetch is set and a user id is cached.
     */
    fun makeUpdateCompanyAPICall(updateCompanyRequest: UpdateCompanyRequest, triggerUserFetch: Boolean) {
        showLoading()
        viewModelScope.launch {
            when (val result = companyRepository.updateCompany(updateCompanyRequest)) {
                is DataSourceResult.Success -> {
                    val companyResponse = result.data?.data
                    hideLoading()
                    companyResponse?.let {
                        appPreferences.setCompany(it.company)
                        company = it.company
                        populateFields()
                        saveSuccessEvent.value = Unit
                        if (triggerUserFetch) {
                            appPreferences.getUser()?.id?.let {
                                showLoading()
                                // A second coroutine with loading shown again; updateUserSettings
                                // hides it after fetching the user.
                                viewModelScope.launch { updateUserSettings(it) }
                            }
                        }
                    }
                }
                is DataSourceResult.Error -> {
                    handleError(result.dataSourceError)
                }
            }
        }
    }


    /**
     * Only the hour and minute of the old time are replaced; other Calendar fields keep the parsed
     * values. For example, hour 17 and minute 30 with isEndTime true sends a request holding only
     * workingHoursEnd. The reload flag is always true here.
     */
    fun updateWorkingHours(hour: Int, minute: Int, isEndTime: Boolean) {
        company?.let { com ->
            val oldTime =
                if (isEndTime) com.workingHoursEnd else com.workingHoursStart
            val date = dateTimeUtils.parseTime(oldTime)
            val calendarDate = Calendar.getInstance().apply {
                time = date
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }

            val newTime = dateTimeUtils.formatTimeMillis(calendarDate.timeInMillis)
            makeUpdateCompanyAPICall(
                if (isEndTime) {
                    UpdateCompanyRequest(
                        workingHoursEnd = newTime
                    )
                } else {
                    UpdateCompanyRequest(
                        workingHoursStart = newTime
                    )
                }, true
            )
        }

    }

    /**
     * Reloads the user after a working-days or working-hours change and reschedules the alarms that
     * depend on the schedule.
     */
    private suspend fun updateUserSettings(userId: String) {
        val user = headOfficeRepository.getUser(userId)
        // Loading is hidden before the null check, so it is cleared even when no user comes back.
        hideLoading()
        user ?: return
        // The user is stored before the scheduler calls below run.
        appPreferences.user = user
        timeReminderAlarmHelper.saveReminderTimes()
        TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
        LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
        GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
        // With auto clock-in on during working hours the outside-schedule alarm is not needed.
        if (user.isAutoClockInEnabled == true && workingScheduleHelper.isWorkingNow()) {
            localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
        } else {
            localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
        }
        systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
        dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
        fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
        fetchUserAlarmHelper.scheduleFetchUserAlarm()
    }

    private fun populateFields() {
        company?.let { com ->

            workingDaysText.value = dateTimeUtils.formatWorkingDays(com.workingDays)
            workingHoursStartText.value = dateTimeUtils.formatTime(com.workingHoursStart)
            workingHoursEndText.value = dateTimeUtils.formatTime(com.workingHoursEnd)

            // A missing early-bird or after-hours flag counts as enabled, unlike travel time and
            // unpaid breaks, which go through LiveDataUtils.toBoolean.
            earlyBirdModeEnabled.value = com.isEarlyBirdModeEnabled ?: true

            afterHoursModeEnabled.value = com.isAfterHoursModeEnabled ?: true

            travelTimeEnabled.value = LiveDataUtils.toBoolean(com.isTravelTimeEnabled)
            unpaidBreaksEnabled.value = LiveDataUtils.toBoolean(com.isUnpaidBreaksEnabled)
            // Converts seconds to whole minutes, truncating: 1800 gives "30" and 90 gives "1".
            unpaidBreakMinutesText.value =
                TimeUnit.SECONDS.toMinutes(com.unpaidBreakSeconds.toLong()).toString()
        }
    }
}
