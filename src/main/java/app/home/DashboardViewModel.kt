package app.home

import activity.tracking.PhysicalActivityManager
import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import analytics.LogRocketHelper
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.camera.PunchInPermissionChecker
import app.camera.WorkerChainManager
import app.core.CryptoUtils
import app.core.DateTimeHelper
import app.core.PermissionRequester
import app.navigation.actions2.HomeToSoldaTraAction
import app.navigation.actions2.toProjectDetailAction
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.SyncRepository
import app.sync2.UserRepository
import app.tracking.PunchInHandler
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.orFalse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.work.OneTimeWorkRequestBuilder
import app.ui.signalAsync
import com.solrolio.worker.geofence.GeofenceCheckWorker
import app.livedata.SingleLiveEvent
import timber.log.Timber

class DashboardViewModel(
    val appPreferences: AppPreferences,
    val userRepository: UserRepository,
    val dateTimeUtils: DateTimeHelper,
    val firebaseAnalytics: FirebaseAnalytics,
    val analyticsEngine: AnalyticsCoordinator,
    val syncRepository: SyncRepository,
    val locationTrackingAlarmHelper: LocationTrackingScheduler,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    physicalActivityRecognitionManager: PhysicalActivityManager,
    val permissionChecker: PermissionRequester,
    securityUtils: CryptoUtils,
    val threeWaysPermissionHelper: PunchInPermissionChecker,
    val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    val dozeModeCheckAlarmHelper: DozeModeScheduler,
    val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    val workerHelper: WorkerChainManager,
    val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    logRocketHelper: LogRocketHelper,
    val updateAppPunchInTypeUseCase: PunchInHandler,
) : BaseViewModel() {
    val isPunchEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorCodeEvents: SingleLiveEvent<Int> = SingleLiveEvent()
    val refreshEvents: SingleLiveEvent<Unit> = SingleLiveEvent()
    val offlineEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val unitEvents: MutableLiveData<Unit> = MutableLiveData()
    /** Signalled once the profile has been reloaded and stored. */
    val profileSignal: MutableLiveData<Unit> get() = unitEvents
    val offlineWarningEvent = SingleLiveEvent<Boolean>()
    val isOffline = MutableLiveData<Boolean>()
    val connectionChanged = SingleLiveEvent<Unit>()
    val navigationEvents = SingleLiveEvent<Unit>()
    val snackbarEvents = SingleLiveEvent<Unit>()

    private var contentBlockedJob: Job? = null

    /**
     * Collects event-bus signals and opens the same destination as [showContentBlocked] for each one.
     */
    override fun onStart() {
        val contentBlockedFlow = appEventBus.paymentRequired
        contentBlockedJob?.cancel()
        contentBlockedJob = viewModelScope.launch {
            CollectFlowCoroutine(contentBlockedFlow, this@DashboardViewModel)()
        }
    }

    override fun onStop() {
        val user = threeWaysPermissionHelper.appPreferences.user
        when (threeWaysPermissionHelper.arePermissionsSatisfied(user?.punchInType)) {
            true -> isPunchEnabled.value = true
            false -> isPunchEnabled.value = false

        }
    }

    /**
     * Initializes the ViewModel with the necessary preferences, managers, and repositories.
     * Also sets up time reminders and conditionally registers activity recognition
     * updates based on permissions and the user's punch-in type.
     */
    init {
        // Reschedule all time reminder notifications.
        TimeReminderScheduler.rescheduleAll(scheduler = timeReminderAlarmHelper)
        // Check if activity recognition permission has been granted.
        if (permissionChecker.isActivityRecognitionGranted()) {
            // If the user's punch-in type is set to automatic, register for activity updates.
            if (appPreferences.user?.punchInType == PunchInType.AUTO) {
                if (permissionChecker.isActivityRecognitionGranted()) {
                    physicalActivityRecognitionManager.registerActivityTransitionsDefault()
                    physicalActivityRecognitionManager.registerActivityUpdatesDefault()
                }
            } else {
                // Otherwise, de-register from activity updates.
                physicalActivityRecognitionManager.deregisterActivityTransitions()
                physicalActivityRecognitionManager.deregisterActivityUpdates()
            }
        }
        // Log the encrypted access token.
        val accessToken = appPreferences.preferences.getString("access.token", "") ?: ""
        Timber.d("🎭ACT: ${securityUtils.encryptDes(accessToken)}")
        // Log the encrypted notification token.
        Timber.d("🎭FBT: ${securityUtils.encryptDes(appPreferences.getNotificationToken())}")
        // If the logged-in owner has not been recorded yet and LogRocket is enabled in the configs,
        // initialize LogRocket and identify the user.
        if (appPreferences.user?.isOwner().orFalse() &&
            !appPreferences.preferences.getBoolean("is.user.recorded", false) &&
            appPreferences.isUserLogged()
        ) {
            if (appPreferences.configs?.isLogRocketEnabled.orFalse()) {
                logRocketHelper.initLogRocket()
                logRocketHelper.identifyUser()
            }
        }
    }

    /**
     * Show punch editor.
     *
     * @param userPunches  list of user punches to be shown
     * @param punchIndexId index punch id is to be shown
     * @param listUser     list of users
     */
    fun showPunchEditor(userPunches: List<Punch>, punchIndexId: Int, listUser: List<User>) {
        navigateTo(
            HomeToSoldaTraAction(
                userPunches.toTypedArray(),
                listUser.toTypedArray(),
                punchIndexId,
                true
            )
        )
    }

    /**
     * Shows background location prompt for automatic punch in or not
     *
     * @param isAutomaticPunchInOrNot
     */
    fun showBackgroundLocationPrompt(isAutomaticPunchInOrNot: Boolean) {
        if (isAutomaticPunchInOrNot) {
            if (appPreferences.preferences.getBoolean(
                    "background.location.permission.was.skipped", false
                )
            ) {
                return
            }
            navigateTo(ActionOnlyNavDirections(2131361944))
        } else {
            navigateTo(ActionOnlyNavDirections(2131361944))
        }
    }

    /**
     * Shows "content blocked" message.
     */
    fun showContentBlocked() {
        navigateTo(ActionOnlyNavDirections(2131362002))
    }


    fun navigateToProject(projectId: String, isBackClicked: Boolean) {
        navigateTo(toProjectDetailAction(projectId))
    }

    /** Reloads the signed-in user's profile and company, then checks the clock-in permissions. */
    suspend fun loadProfile() = profileLoadCoroutine(this)

    /** Sends an owner whose subscription has ended to the subscription screen. */
    suspend fun checkSubscription() = subscriptionCheckCoroutine(this)

    /** Follows the network state for as long as the calling scope lives. */
    suspend fun observeNetworkState() = NetworkStateCoroutine(this)()

    /**
     * The answer of the permission-missing dialog: true opens the permission list for the user's
     * clock-in method, false switches the user to clocking in without GPS.
     */
    fun changeUserRole(grantPermissions: Boolean) {
        viewModelScope.launch { PunchInTypeLoadCoroutine(grantPermissions, this@DashboardViewModel)() }
    }

    /** The permissions of [punchInType] were granted: the app applies that clock-in method. */
    fun setAutomaticPunchInType(punchInType: PunchInType) {
        viewModelScope.launch {
            updateAppPunchInTypeUseCase(punchInType)
            AutoPunchInTypeLambda(this@DashboardViewModel)(punchInType)
        }
    }

    /** Background location granted: activity recognition is asked for next. */
    fun onBackgroundGranted() {
        snackbarEvents.signalAsync()
    }

    /** Background location denied: location tracking in the background is stopped. */
    fun observerBackgroundGranted() {
        navigationEvents.signalAsync()
    }

    /** Back online: an automatic clock-in user's geofences are checked again. */
    fun turnOurGeofencingFlag() {
        if (appPreferences.user?.punchInType == PunchInType.AUTO) {
            workerHelper.workManager.enqueue(OneTimeWorkRequestBuilder<GeofenceCheckWorker>().build())
        }
    }

    // Projects: what the projects list and map ask of the dashboard.

    /** The project list's location-sharing switch (ProjectsListFragment marks its checklist item). */
    val alwaysShareLocationEvent = SingleLiveEvent<Boolean>()

    /** Nothing to ready before the projects screen's actions: they navigate through navigateTo. */
    fun prepareNavigation() = Unit

    /** Runs an action the projects screen hands over (opening an editor, a dialog). */
    fun emit(action: () -> Unit) = dispatch(action)

    /** The projects list's error event. */
    fun showToast() = ShowToastAction(this)()

    /** Head office from an existing project (true): the project picker opens. */
    fun createHeadOffice(pickExisting: Boolean) = SetBooleanAction(this, pickExisting)()

    /** Head office as a new place: the address step of the head-office editor opens. */
    fun hideOverlay(unit: Unit) = CreateHeadOfficeAction(this)()

    /** The progress checklist's action: its screen opens. */
    fun handleProgressAction() = navigateTo(ActionOnlyNavDirections(com.solrolio.R.id.action_homeHostFragment_to_progressChecklist))

    /** The progress checklist's state: the dashboard shows no mark for it. */
    fun setProgressState(visible: Boolean) = Unit

    override fun onCleared() {
        super.onCleared()
        val provider = networkStateProvider
        try {
            provider.connectivityManager.unregisterNetworkCallback(provider.networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        provider.isReceiving = false
    }
}
