/*
 * Holds the company settings in LiveData, starting from the company stored in preferences, and
 * recomputes display fields from each company value it emits. Edits go out as UpdateCompanyRequest
 * through updateCompany. A successful response is saved to preferences, the SETUP_COMPANY progress
 * sync runs, and the stored company is emitted again so every derived field refreshes.
 * Working-hour edits keep the stored date and change only the hour and minute. onCleared clears
 * the callbacks held by the progress-sync helper.
 */
package app.company.settings

import androidx.lifecycle.LiveData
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
import app.analytics.AnalyticsCoordinator
import app.camera.CompanyProgressSync
import app.camera.ContextHolder
import app.camera.WorkingHoursChecker
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import app.sync2.UserRepository
import app.ui.orFalse
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.company.Company
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.response.CompanyResponse
import com.solrolio.entity.travelTime.TravelTimeUiEntity
import com.solrolio.enums.ProgressType
import com.solrolio.enums.traveltime.TravelTimeAllocationType
import com.solrolio.view.fragment.company.TravelTimeSelectionHandler
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CompanySettingsViewModel(
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,

    private val companyRepository: CompanyRepository,

    /** Alarm helpers */
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val workingScheduleHelper: WorkingHoursChecker,
    val userRepository: UserRepository,
    val serviceHelper: ContextHolder,
    private val userCompanyUpdateHelper: CompanyProgressSync,
    val analytics: AnalyticsCoordinator
) : BaseViewModel() {

    /**
     * This starts with the stored company if there is one; otherwise the LiveData is empty and
     * every derived field stays unset until a company is emitted.
     */
    private val _companyLiveData =
        appPreferences.getCompany()?.let { MutableLiveData<Company>(it) } ?: MutableLiveData<Company>()
    val companyLiveData: LiveData<Company>
        get() = _companyLiveData

    val workingDaysText = MutableLiveData<String>()
    val workingHoursStartText = MutableLiveData<String>()
    val workingHoursEndText = MutableLiveData<String>()
    val earlyBirdModeEnabled = MutableLiveData<Boolean>()
    val afterHoursModeEnabled = MutableLiveData<Boolean>()
    val travelTimeEnabled = MutableLiveData<Boolean>()
    val unpaidBreaksEnabled = MutableLiveData<Boolean?>()
    val unpaidBreakMinutes = MutableLiveData<String>()
    val travelTimeEnabledFlag = MutableLiveData<Boolean>()
    val travelTimeAllocationOptions = MutableLiveData<List<TravelTimeUiEntity>>()

    /**
     * Each observer fills one derived field. observeForever delivers the current value right away,
     * so a seeded company fills the fields during construction, and each later company emission
     * refreshes them.
     */
    init {
        _companyLiveData.observeForever { company ->
            workingDaysText.value = dateTimeUtils.formatWorkingDays(company.workingDays)
        }
        _companyLiveData.observeForever { company ->
            workingHoursStartText.value = dateTimeUtils.convertToOutputDate(company.workingHoursStart)
        }
        _companyLiveData.observeForever { company ->
            workingHoursEndText.value = dateTimeUtils.convertToOutputDate(company.workingHoursEnd)
        }
        _companyLiveData.observeForever { company ->
            earlyBirdModeEnabled.value = company.isEarlyBirdModeEnabled ?: true
        }
        _companyLiveData.observeForever { company ->
            afterHoursModeEnabled.value = company.isAfterHoursModeEnabled ?: true
        }
        _companyLiveData.observeForever { company ->
            travelTimeEnabled.value = company.isTravelTimeEnabled.orFalse()
        }
        _companyLiveData.observeForever { company ->
            unpaidBreaksEnabled.value = company.isUnpaidBreaksEnabled
        }

        // Stored seconds are cut down to whole minutes, so 1830 seconds shows as "30" and 59
        // seconds shows as "0".
        _companyLiveData.observeForever { company ->
            unpaidBreakMinutes.value =
                TimeUnit.SECONDS.toMinutes(company.unpaidBreakSeconds.toLong()).toString()
        }

        _companyLiveData.observeForever { company ->
            travelTimeEnabledFlag.value = company.isTravelTimeEnabled.orFalse()
        }

        // This builds one option per allocation type, marked selected only when it equals the
        // company's assigned type, so a null assigned type leaves no option selected.
        _companyLiveData.observeForever { company ->
            travelTimeAllocationOptions.value = TravelTimeAllocationType.entries.map { type ->
                TravelTimeUiEntity(type, company.assignedTravelTime == type)
            }
        }
    }

    val company: Company? get() = _companyLiveData.value

    /**
     * Loading is shown before the launch. An error goes to handleError, and a success passes on
     * the nested data.data payload, which may be null.
     */
    fun updateCompany(request: UpdateCompanyRequest, reloadUser: Boolean) {
        showLoading()
        viewModelScope.launch {
            when (val result = companyRepository.updateCompany(request)) {
                is DataSourceResult.Success -> {
                    applyCompanyResponse(result.data?.data, refreshUser = reloadUser)
                }

                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }

    /**
     * The order matters: save to preferences first, then run the setup sync, then emit the company
     * read back from preferences, so observers see the stored version.
     */
    private suspend fun applyCompanyResponse(data: CompanyResponse?, refreshUser: Boolean) {
        // An empty success payload only ends the loading state; nothing is saved or emitted.
        if (data == null) {
            hideLoading()
            return
        }

        appPreferences.setCompany(data.company)
        setupCompany()

        _companyLiveData.value = appPreferences.getCompany()

        // The reload needs a stored user with an id. It runs in its own coroutine, so this method
        // reaches hideLoading without waiting for it.
        if (refreshUser) {
            appPreferences.getUser()?.id?.let { id ->
                showLoading()
                viewModelScope.launch { this@CompanySettingsViewModel.loadUser(id) }
            }
        }

        hideLoading()
    }

    /**
     * This takes the stored start or end time and replaces only the hour and minute, keeping the
     * date and seconds. For example, a stored end of 17:00 with (18, 30) becomes 18:30 on the same
     * day. Only the changed field is sent, and the user is reloaded.
     */
    fun updateWorkingHours(hourOfDay: Int, minute: Int, isEnd: Boolean) {
        // With no company loaded, the edit is ignored.
        val c = company ?: return
        val date = dateTimeUtils.parseServerDate(if (isEnd) c.workingHoursEnd else c.workingHoursStart)
        val cal = Calendar.getInstance().apply { setTime(date) }
        cal.apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }

        val timeServer = dateTimeUtils.formatServerMillis(cal.timeInMillis)
        val request = if (isEnd) {
            UpdateCompanyRequest(workingHoursEnd = timeServer)
        } else {
            UpdateCompanyRequest(workingHoursStart = timeServer)
        }
        updateCompany(request, true)
    }

    // The error callback is attached only while the SETUP_COMPANY progress is being completed
    suspend fun setupCompany() {
        userCompanyUpdateHelper.onError = DataSourceErrorHandler(this)
        userCompanyUpdateHelper.completeProgressAndSync(ProgressType.SETUP_COMPANY)
        // Clearing the handler afterwards keeps it from receiving errors from later syncs started
        // elsewhere.
        userCompanyUpdateHelper.onError = null
    }

    /**
     * Loading is shown only around the setup step, and onRetryClicked runs whether or not setup
     * was needed.
     */
    suspend fun setupCompanyCheck() {
        // Set the company up only if it is missing or not set up yet
        if (appPreferences.getCompany()?.isCompanySetUp() != true) {
            showLoading()
            setupCompany()
            hideLoading()
        }
        onRetryClicked()
    }

    override fun onCleared() {
        super.onCleared()
        // Drop the callbacks the helper holds
        userCompanyUpdateHelper.onSyncStart = null
        userCompanyUpdateHelper.onComplete = null
        userCompanyUpdateHelper.onError = null
    }

    /** Reloads the user after a working-days or working-hours change. */
    suspend fun loadUser(userId: String) = LoadUserSuspendLambda(this, userId)()

    /**
     * A new TravelTimeSelectionHandler is built for each click and called with the clicked entity.
     */
    fun onTravelTimeOptionClicked(entity: TravelTimeUiEntity) = TravelTimeSelectionHandler(this)(entity)

    val workingStartCalendarEvent = SingleLiveEvent<Calendar>()
    val workingEndCalendarEvent = SingleLiveEvent<Calendar>()
}
