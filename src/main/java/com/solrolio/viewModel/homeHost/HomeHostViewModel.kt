/*
 * Backs the home host screen by exposing LiveData and one-shot SingleLiveEvent streams for the
 * host fragment to observe, and by turning user actions into navigate calls with generated
 * directions. Construction schedules the time reminder, launches initializeHomeHost in
 * viewModelScope, and starts or stops activity recognition based on the saved user's punch-in
 * type. Punch state changes are deduplicated before a reset event fires, and profile images load
 * on the IO dispatcher. When the view model is cleared, it unregisters the network callback held
 * by networkMonitor() and marks the callback as unregistered.
 */
package com.solrolio.viewModel.homeHost

import activityrecognition.PhysicalActivityRecognitionManager
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType
import com.google.firebase.analytics.FirebaseAnalytics
import data.SessionStore
import data.SyncManager
import directions.ProjectDirections
import directions.PunchListDirections
import ca.LiveDataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import network.NetworkStateProvider
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.sync2.UserRepository
import tasks.initializeHomeHost
import tasks.loadProfileImages
import app.core.DateTimeHelper
import utils.SecurityUtils
import utils.SinglePermissionHelper
import timber.log.Timber

class HomeHostViewModel(
    val sessionStore: SessionStore,
    val appPreferences: AppPreferences,
    val syncManager: SyncManager,
    val connectivityMonitor: HeadOfficeRepository,
    val dateTimeUtils: DateTimeHelper,
    val analytics: FirebaseAnalytics,
    val remoteConfig: AnalyticsTracker,
    val userRepository: UserRepository,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    physicalActivityRecognitionManager: PhysicalActivityRecognitionManager,
    val permissionChecker: SinglePermissionHelper,
    securityUtils: SecurityUtils,
    val networkStateProvider: NetworkStateProvider,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler
) : BaseViewModel() {

    val logoBitmaps = MutableLiveData<Pair<Bitmap, Bitmap>>()
    /**
     * Starts as false, so observers see offline until refreshNetworkState first runs.
     */
    val isOnline = MutableLiveData<Boolean>(false)
    val tabSelection = SingleLiveEvent<Int>()
    val events = SingleLiveEvent<Unit>()
    /**
     * Starts with no value, which updatePunchState relies on to emit the first state it receives.
     */
    val punchedInState = SingleLiveEvent<Boolean>()
    val refreshTrigger = MutableLiveData<Unit>()
    val progressVisible = SingleLiveEvent<Boolean>()
    val updateEvent = SingleLiveEvent<Unit>()
    val syncEvent = SingleLiveEvent<Unit>()
    val resetEvents = SingleLiveEvent<Unit>()

    /**
     * The reminder is scheduled and initialization is launched before the activity-recognition
     * check, which reads the user saved in preferences at construction time.
     */
    init {
        TimeReminderScheduler.schedule(timeReminderAlarmHelper)
        viewModelScope.launch { initializeHomeHost(this@HomeHostViewModel) }
        // Activity recognition is only requested or removed when the permission check passes, and
        // left untouched otherwise.
        if (permissionChecker.isPermissionGranted()) {
            val user = appPreferences.user
            // Activity recognition is only needed for automatic punch-in
            if (user?.punchInType == PunchInType.AUTO) {
                if (permissionChecker.isPermissionGranted()) {
                    physicalActivityRecognitionManager.requestActivityTransitionUpdates()
                    physicalActivityRecognitionManager.requestActivityUpdates()
                }
            } else {
                // Any other punch-in type, including a missing saved user (null is never equal to
                // AUTO), removes both subscriptions.
                physicalActivityRecognitionManager.removeActivityTransitionUpdates()
                physicalActivityRecognitionManager.removeActivityUpdates()
            }
        }
        Timber.d("\ud83c\udfadACT: " + SecurityUtils.encode(appPreferences.accessToken))
        Timber.d("\ud83c\udfadFBT: " + SecurityUtils.encode(appPreferences.firebaseToken))
    }

    /**
     * Copies both lists into arrays for PunchListDirections, passing batchIndex along with a fixed
     * true flag.
     */
    fun sendPunchBatch(punches: List<Punch>, batchIndex: Int, users: List<User>) {
        val punchArray = punches.toTypedArray()
        val employees = users.toTypedArray()
        navigate(PunchListDirections(punchArray, employees, batchIndex, true))
    }

    fun updatePunchState(isPunchedIn: Boolean) {
        // Only an actual change emits. Because the initial value is null, a first call with false
        // still emits, while a second call with false does nothing.
        if (isPunchedIn != punchedInState.value) {
            punchedInState.value = isPunchedIn
            LiveDataUtils.call(resetEvents)
        }
    }

    fun checkBackgroundLocationPermission(isForegroundOk: Boolean) {
        // With foreground access granted, the dialog appears only if the skip flag is unset, and a
        // missing key counts as false. Without foreground access, the dialog is always shown.
        if (isForegroundOk) {
            val wasSkipped = appPreferences.sharedPreferences.getBoolean("background.location.permission.was.skipped", false)
            if (!wasSkipped) navigate(ActionOnlyNavDirections(R.id.action_homeHostFragment_to_backgroundLocationPermissionDialog))
        } else {
            navigate(ActionOnlyNavDirections(R.id.action_homeHostFragment_to_backgroundLocationPermissionDialog))
        }
    }

    fun syncUserProfile() {
        // Stops when there is no saved user or the name is blank, so no image load is started.
        val user = appPreferences.user ?: return
        val photoUrl = user.photoURL
        val name = user.name
        if (name.isBlank()) return
        // Image loading runs on the IO dispatcher, keeping it off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadProfileImages(this@HomeHostViewModel, name, photoUrl)
        }
    }

    fun openProject(projectId: String, isEditable: Boolean) {
        navigate(ProjectDirections(projectId, isEditable, null))
    }

    public override fun onCleared() {
        super.onCleared()
        val monitor = networkMonitor()
        try {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that was
            // never registered. That case is caught so that clearing still completes.
            monitor.connectivityManager().unregisterNetworkCallback(monitor.networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The flag is reset whether or not unregistering succeeded.
        monitor.isRegistered = false
    }

    override fun subscribeAppEvents() {
        val upgradeRequired = appEventBus().upgradeRequired
        // Each upgradeRequired emission starts a separate Main-dispatcher navigation to the
        // upgrade dialog. An exception from the flow is printed and ends collection.
        viewModelScope.launch {
            try {
                upgradeRequired.collect {
                    viewModelScope.launch(Dispatchers.Main) {
                        navigate(ActionOnlyNavDirections(R.id.action_homeHostFragment_to_upgradeInfoDialog))
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun refreshNetworkState() {
        // This uses setValue, which requires the main thread, so callers must be on it.
        isOnline.value = networkStateProvider.isConnected()
    }
}
