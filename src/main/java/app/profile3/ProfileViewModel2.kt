/*
 * Drives the profile menu. buildProfileItems assembles a header, one row per punch-in type and a
 * time-reminder row into profileItems, and it runs again on refreshItems, on onStop and after
 * background location is granted. Choosing a type goes through selectPunchInType, which may route
 * non-owners to a confirmation screen. PunchInTypeApplyAction then checks permissions and calls
 * updatePunchInType to send the change. Permission results and location-service changes reach the
 * screen as single-shot events, and the dependencies are public vals that PunchInTypeApplyAction
 * and ReminderPermissionLauncher read directly.
 */
package app.profile3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.analytics.AnalyticsCoordinator
import app.clockin.ServiceDependencies
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import app.core.DateTimeHelper
import app.core.IntentFactory
import app.core.PermissionRequester
import app.livedata.SingleLiveEvent
import app.media.capture.BatteryOptimizationChecker
import app.navigation.profile.ProfileMenuScreenDirections
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import app.ui.signalAsync
import app.ui.unboxOrZero
import activity.ActivityProvider
import activity.tracking.PhysicalActivityManager
import com.solrolio.R
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.enums.PunchInType
import com.solrolio.enums.profile.ProfileMenuType
import kotlinx.coroutines.launch

class ProfileViewModel2(
    val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val analyticsEngine: AnalyticsCoordinator,
    dateTimeUtils: DateTimeHelper,
    val permissionChecker: PermissionRequester,
    val userRepository: UserRepository,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val workingScheduleHelper: WorkingHoursChecker,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val workerHelper: WorkerChainManager,
    val batteryOptimizationStateProvider: BatteryOptimizationChecker,
    val physicalActivityRecognitionManager: PhysicalActivityManager,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    val intentUtils: IntentFactory,
    val activityLauncher: ActivityProvider
) : BaseViewModel() {

    /**
     * Replaced as a whole list on each buildProfileItems call, so observers always receive every
     * row at once.
     */
    val profileItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val openSettingsEvent = SingleLiveEvent<Unit>()
    val showErrorEvent = SingleLiveEvent<Unit>()
    val requestPermissionEvent = SingleLiveEvent<Unit>()
    val openPermissionEvent = SingleLiveEvent<Unit>()
    val showOvertimeWarningEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val settingsSignal = SingleLiveEvent<Unit>()
    val refreshSwitchersEvent = SingleLiveEvent<Unit>()
    val requestLocationEvent = SingleLiveEvent<Unit>()
    val startLocationServiceEvent = SingleLiveEvent<Unit>()
    val stopLocationEvent = SingleLiveEvent<Unit>()

    /** Tracking stops when the user leaves automatic clock-in: the screen stops the location service. */
    val trackingDisabledEvent get() = stopLocationEvent
    /**
     * These aliases return the same objects as appPreferences and timeReminderAlarmHelper.
     */
    val preferences get() = appPreferences
    val timeReminderScheduler get() = timeReminderAlarmHelper

    fun refreshItems() = buildProfileItems()

    /** With background location the location service runs, and the rows show the new state. */
    fun onBackgroundLocationGranted() {
        startLocationServiceEvent.signalAsync()
        refreshItems()
    }

    /**
     * Denial only re-syncs the switch rows with the real state; no service is started.
     */
    fun onBackgroundLocationDenied() = refreshSwitchersEvent.signalAsync()

    /** Foreground location granted goes on to ask for background location; denied resets the switches. */
    fun onLocationPermissionResult(granted: Boolean) {
        if (granted) requestPermissionEvent.signalAsync() else refreshSwitchersEvent.signalAsync()
    }

    fun onBackClicked() = navigateBack()


    /**
     * Reads user and config from profileItemsBuilder.appPreferences, not from the constructor's
     * appPreferences. Because it sets LiveData value directly, it must run on the main thread.
     */
    fun buildProfileItems() {
        val items = mutableListOf<ProfileRecyclerItem>()
        val preferences = profileItemsBuilder.appPreferences

        val clockInTypesTextSource =
            ProfileMenuItem(
                ProfileMenuType.CLOCK_IN_SETTINGS,
                R.string.choose_clock_in_type_title,
                isLastItem = true
            )
        items.add(ProfileRecyclerItem.ProfileScreenInfoHeaderItem(clockInTypesTextSource))

        // Selected means the user's current type and default means the user's default type; with
        // no stored user both are false.
        val isAutoSelected = preferences.user?.punchInType == PunchInType.AUTO
        val isAutoDefault =
            preferences.user?.defaultPunchInType == PunchInType.AUTO
        val isAutoEnabled: Boolean
        // Example: permissions satisfied, a latest version code of 360 and Wi-Fi available still
        // give a disabled auto row, since 360 > 359; all three conditions must hold.
        if (profileItemsBuilder.punchInTypeAvailabilityChecker.arePermissionsSatisfied(PunchInType.AUTO)) {
            // Auto is only offered while the latest known version code does not exceed 359
            isAutoEnabled =
                preferences.configs?.androidLatestVersionCode.unboxOrZero() <= 359 &&
                    profileItemsBuilder.wifiStateProvider.isAvailable()
        } else {
            isAutoEnabled = false
        }
        items.add(
            ProfileRecyclerItem.ProfilePunchInTypeItem(
                R.drawable.ic_clock_in_automatic,
                R.string.clock_in_type_auto_title,
                R.string.clock_in_type_auto_description,
                R.string.clock_in_type_auto_hint,
                isAutoSelected,
                PunchInType.AUTO,
                isAutoDefault,
                isAutoEnabled
            )
        )

        val isManualSelected = preferences.user?.punchInType == PunchInType.MANUAL
        val isManualDefault =
            preferences.user?.defaultPunchInType == PunchInType.MANUAL
        val isManualEnabled =
            profileItemsBuilder.punchInTypeAvailabilityChecker.arePermissionsSatisfied(PunchInType.MANUAL)
        items.add(
            ProfileRecyclerItem.ProfilePunchInTypeItem(
                R.drawable.ic_clock_in_manual,
                R.string.clock_in_type_manual_title,
                R.string.clock_in_type_manual_description,
                R.string.clock_in_type_manual_hint,
                isManualSelected,
                PunchInType.MANUAL,
                isManualDefault,
                isManualEnabled
            )
        )

        val isNoGpsSelected = preferences.user?.punchInType == PunchInType.NO_GPS
        val isNoGpsDefault =
            preferences.user?.defaultPunchInType == PunchInType.NO_GPS
        // No GPS has no permission or config requirement, so its row is always enabled.
        val isNoGpsEnabled = true
        items.add(
            ProfileRecyclerItem.ProfilePunchInTypeItem(
                R.drawable.ic_clock_in_no_gps,
                R.string.clock_in_type_nogps_title,
                R.string.clock_in_type_nogps_description,
                R.string.clock_in_type_nogps_hint,
                isNoGpsSelected,
                PunchInType.NO_GPS,
                isNoGpsDefault,
                isNoGpsEnabled
            )
        )

        val timeReminderType = preferences.timeReminderType
        items.add(ProfileRecyclerItem.ProfileTimerReminderItem(timeReminderType))

        profileItems.value = items
    }

    /*
     Applies the selected punch-in type unless it is already the user's current one.
    */
    fun selectPunchInType(selectedPunchInType: PunchInType) {
        // Reselecting the current type does nothing; with no stored user, any type counts as new.
        val isNotSelectedYet = appPreferences.user?.punchInType != selectedPunchInType
        if (isNotSelectedYet) {
            runWhenOnline {
                // A type ranked above the user's default needs confirmation from non-owners.
                if (selectedPunchInType.ordinal > appPreferences.user?.defaultPunchInType?.ordinal.unboxOrZero()) {
                    // A missing user or a non-owner is sent to confirmation with the company's
                    // owner name. Returning here means the apply action is never queued.
                    if (appPreferences.user?.isOwner() != true) {
                        val ownerName = appPreferences.company?.ownerName
                        navigateTo(
                            ProfileMenuScreenDirections.toConfirmClockInTypeChange(
                                ownerName ?: "",
                                selectedPunchInType
                            )
                        )
                        return@runWhenOnline
                    }
                }
                // The apply action is handed to runWhenOnline again, from inside the outer
                // runWhenOnline block.
                runWhenOnline(PunchInTypeApplyAction(selectedPunchInType, this@ProfileViewModel2))
            }
        }
    }

    fun updatePunchInType(punchInType: PunchInType) {
        // Without a stored user id, no request is sent.
        val userId = appPreferences.user?.id
        userId?.let {
            val updateUserData = UpdateUserRequest(userId, punchInType = punchInType)
            // The request runs in viewModelScope, so it is cancelled if the view model is cleared.
            viewModelScope.launch {
                fetchUsersContinuation(this@ProfileViewModel2, updateUserData)
            }
        }
    }

    /**
     * Rebuilds the rows each time onStop is called.
     */
    override fun onStop() {
        buildProfileItems()
    }

}
