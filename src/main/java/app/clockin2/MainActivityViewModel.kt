/*
 * Runs the main screen's background setup and routes app-wide events into LiveData signals and
 * navigation. Construction schedules the background alarms, identifies the user to analytics and
 * logging services, and starts places. Each onStart replaces the earlier set of event-bus
 * collectors with a new supervisor job. These collectors handle auto clock-in start and stop,
 * punch-type changes, LogRocket shutdown and owner-only navigation. onStop queues refresh workers
 * and offline punch sync, and re-registers the network callback. logout and onCleared tear down
 * sockets, alarms, stored session keys and that callback.
 */
package app.clockin2

import app.alarm.DozeModeScheduler
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.analytics.AnalyticsCoordinator
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import com.solrolio.R
import app.onboarding3.BaseViewModel
import com.solrolio.datasource.db.AppDatabase
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.notificationFlow.NotificationFlow
import com.solrolio.entity.project.Project
import com.solrolio.enums.NetworkState
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import com.solrolio.receiver.FetchUserBroadcastReceiver
import com.solrolio.worker.FetchAppConfigsWorker
import com.solrolio.worker.FetchCompanyEmployeesWorker
import com.solrolio.worker.FetchProfileWorker
import com.solrolio.worker.PunchSyncWorker
import com.solrolio.worker.UpdateAppsFlyerMetaDataWorker
import com.solrolio.worker.geofence.GeofenceCheckWorker
import com.logrocket.core.SDK
import com.datadog.android.Datadog
import io.shipbook.shipbooksdk.ShipBook
import app.core.PermissionRequester
import app.ui.isGpsEnabled
import app.ui.isNetworkEnabled
import app.ui.orFalse
import app.ui.signal
import app.ui.signalAsync
import app.camera.CompanyInviteChecker
import app.camera.NotificationFlowHelper
import app.camera.NotificationHelper
import app.camera.PinnedProjectsStore
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import app.livedata.SingleLiveEvent
import app.logging3.ShipBookLogger
import monitoring.DatadogManager
import app.di.ActionGlobalClockInOutSplashDialog
import app.di.NewTrailAction
import com.solrolio.enums.NewTrailFlowType
import app.clockin.ClockInOutRequestBuilder
import app.places.PlacesInitializer
import app.preferences.flow.AppPreferences
import activity.tracking.PhysicalActivityManager
import analytics.LogRocketHelper
import app.sync2.AuthRepository
import socketio.SocketIoManager
import app.media.capture.BatteryOptimizationChecker
import timber.log.Timber

class MainActivityViewModel(
    private val workerHelper: WorkerChainManager,
    private val notificationFlowHelper: NotificationFlowHelper,
    val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator,
    private val appDatabase: AppDatabase,
    private val authRepository: AuthRepository,
    private val requestBuilder: ClockInOutRequestBuilder,
    val locationManager: LocationManager,
    private val localGeofenceOutsideScheduleAlarmHelper: GeofenceOutsideScheduler,
    val batteryOptimizationStateProvider: BatteryOptimizationChecker,
    private val locationTrackingAlarmHelper: LocationTrackingScheduler,
    private val timeReminderAlarmHelper: TimeReminderScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val systemGeofenceRefreshAlarmHelper: SystemGeofenceScheduler,
    private val dozeModeCheckAlarmHelper: DozeModeScheduler,
    private val fetchAppConfigAlarmHelper: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarmHelper: FetchUserAlarmScheduler,
    private val shipBookLogger: ShipBookLogger,
    private val pinProjectHelper: PinnedProjectsStore,
    val permissionChecker: PermissionRequester,
    placeInitializer: PlacesInitializer,
    private val companyProgressHelper: CompanyInviteChecker,
    private val logRocketHelper: LogRocketHelper,
    notificationHelper: NotificationHelper,
    private val physicalActivityRecognitionManager: PhysicalActivityManager,
    val socketIoManager: SocketIoManager,
    private val datadogManager: DatadogManager
) : BaseViewModel() {
    val launchPointEvent = SingleLiveEvent<LaunchPoint>()
    val rebootEvent = SingleLiveEvent<Unit>()
    val unitEvent = SingleLiveEvent<Unit>()
    val notificationFlowEvent = SingleLiveEvent<NotificationFlow>()
    val deprecatedVersionEvent = SingleLiveEvent<Unit>()
    // Posted true when the network state becomes OFFLINE and false for any other state, from the
    // callback installed in onStop; postValue makes it safe to set from the callback's thread.
    val loadingState4 = MutableLiveData<Boolean>()
    val badgeCountState = MutableLiveData<Int>()
    val autoClockInEvent = SingleLiveEvent<Unit>()
    // Plain MutableLiveData rather than SingleLiveEvent, so as LiveData it keeps its last value
    // for observers that attach later.
    val noAccessEvent = MutableLiveData<Unit>()
    // Signalled both by the bus's eventFlowB and by refreshCompanyData.
    val syncDoneEvent = MutableLiveData<Unit>()
    // Fired only from the refreshSignal collector, after the location flag is set and activity
    // updates are registered.
    val autoClockInStartedEvent = SingleLiveEvent<Unit>()
    // Fired when the refreshSignal conditions fail, and from logout, which runs on Dispatchers.IO
    // and so uses signalAsync instead of signal.
    val locationStoppedEvent = SingleLiveEvent<Unit>()
    val networkListeningEvent = SingleLiveEvent<Unit>()
    /** Opens the app's system settings, where the location permission level is chosen. */
    val openLocationPermissionLevelSettingsEvent = SingleLiveEvent<Unit>()
    /** The permission check list's battery-optimisation row, handed on to the activity. */
    val permissionGrantedEvent = SingleLiveEvent<Unit>()
    // Parent of all collectors started in onStart; null until the first onStart, then cancelled
    // and replaced on each later call so collectors never pile up.
    private var collectorsJob: Job? = null

    /** The system no longer shows the location request, so the level is chosen in the app's settings. */
    fun onForegroundLocationPermissionDeniedTooManyTimes() = openLocationPermissionLevelSettingsEvent.signalAsync()

    /** Nothing more to ask: the screen that asked reads the new state when it resumes. */
    fun onForegroundLocationPermissionGranted() = logging.Logger.logInfo("Foreground location permission granted")

    // scheduleAlarms runs on every construction, so alarms are re-armed even when the user is not
    // logged in.
    init {
        /* reschedule all alarms ------------------------------------------------ */
        scheduleAlarms()

        // Analytics identification needs a logged-in user, while the ShipBook and Datadog setup
        // below run in every case.
        if (appPreferences.isUserLogged()) {
            analyticsEngine.identifyUser(appPreferences.getUser())
        }
        shipBookLogger.identifyUser()
        datadogManager.initialize()

        placeInitializer.initialize()
        // Clears any notification shown with id 2004 each time this model is created.
        notificationHelper.notificationManager.cancel(2004)
    }

    override fun onStart() {
        val bus = appEventBus
        // Cancelling the previous parent stops the collectors from the last onStart before new
        // ones start on the same flows.
        collectorsJob?.cancel()
        // Made a child of viewModelScope's job, so clearing the model also cancels it, and a
        // failing child does not cancel its siblings.
        val collectors = SupervisorJob(viewModelScope.coroutineContext[Job])
        collectorsJob = collectors

        viewModelScope.launch(collectors) {
            try {
                // The collected value is compared with false exactly, so a true or null value does
                // nothing.
                bus.defaultEventFlow.collect { noNetwork ->
                    if (noNetwork == false) {
                        noAccessEvent.signal()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.eventFlowB.collect {
                    syncDoneEvent.signal()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.eventFlowC.collect {
                    // Example: with androidDeprecatedVersionCode 360, 359 < 360 holds and the
                    // event fires; at 359 or lower nothing happens.
                    appPreferences.getConfigs()?.let { cfg ->
                        if (359 < cfg.androidDeprecatedVersionCode) {
                            deprecatedVersionEvent.signal()
                        }
                    }
                    // A missing config makes the comparison null == false, which is false, so
                    // LogRocket is shut down only when the config explicitly disables it.
                    if (appPreferences.getConfigs()?.isLogRocketEnabled == false) {
                        SDK.shutdown()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.eventFlowD.collect {
                    // Started directly in viewModelScope rather than under collectors, so
                    // cancelling collectorsJob does not stop a launch already begun.
                    viewModelScope.launch {
                        val user = appPreferences.getUser()
                        // Only users with the OWNER role are sent to the location-offline screen;
                        // everyone else, or no user, gets no navigation.
                        if (user != null && user.role == UserRole.OWNER) {
                            navigateTo(
                                ActionOnlyNavDirections(R.id.action_dashboard_fragment_to_location_offline_fragment)
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.eventFlowE.collect {
                    logout()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.projectListFlow.collect { event ->
                    val (isClockIn, project) = event as? Pair<*, *> ?: return@collect // refreshProjectList sends Unit on the same flow
                    // Any value other than Boolean true, including false or a non-Boolean, opens
                    // the clock-out variant; project must be a Project or the cast throws and ends
                    // this collector in the catch.
                    val screenType: ClockInOutDialogType = if (isClockIn == true) {
                        ClockInOutDialogType.ClockIn.Auto(project as Project)
                    } else {
                        ClockInOutDialogType.ClockOut.Auto(project as Project)
                    }
                    navigateTo(ActionGlobalClockInOutSplashDialog(screenType))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                // Signals arriving less than 1000 ms apart collapse into the last one, so a burst
                // of refreshes runs this block once.
                bus.refreshSignal.debounce(1000).collect {
                    // The && chain stops at the first false, so isWorkingNow and the permission
                    // check run only when both GPS and network providers are enabled.
                    if (isGpsEnabled(locationManager) && isNetworkEnabled(locationManager) &&
                        appPreferences.getUser()?.isAutoClockInEnabled == true &&
                        workingScheduleHelper.isWorkingNow() &&
                        permissionChecker.isBackgroundLocationGranted()
                    ) {
                        appPreferences.setLocationServiceEnabled(true)
                        // Activity recognition is registered only with its permission; the
                        // location-service flag and the started event do not depend on it.
                        if (permissionChecker.isActivityRecognitionGranted()) {
                            physicalActivityRecognitionManager.registerActivityTransitionsDefault()
                            physicalActivityRecognitionManager.registerActivityUpdatesDefault()
                        }
                        autoClockInStartedEvent.signal()
                    } else {
                        // Deregistration is guarded by the same permission check as registration.
                        if (permissionChecker.isActivityRecognitionGranted()) {
                            physicalActivityRecognitionManager.deregisterActivityTransitions()
                            physicalActivityRecognitionManager.deregisterActivityUpdates()
                        }
                        appPreferences.setLocationServiceEnabled(false)
                        locationStoppedEvent.signal()
                        // The flags are read again only for the log line, and use
                        // isWorkingNowWithLogging, so they can differ from the values that picked
                        // this branch.
                        val gpsAvailable = isGpsEnabled(locationManager)
                        val networkAvailable = isNetworkEnabled(locationManager)
                        val autoClockInEnabled = appPreferences.getUser()?.isAutoClockInEnabled == true
                        val inWorkingSchedule = workingScheduleHelper.isWorkingNowWithLogging()
                        val backgroundLocationGranted = permissionChecker.isBackgroundLocationGranted()
                        Timber.d(
                            "MainViewModel wasn't able to start Location service, current flags: " +
                                "GPS available: $gpsAvailable; " +
                                "Network available: $networkAvailable; " +
                                "Auto Clock-In is enabled: $autoClockInEnabled; " +
                                "In working schedule with time offset: $inWorkingSchedule; " +
                                "Background Location Permission granted: $backgroundLocationGranted"
                        )
                    }

                    // The cached type is kept as JSON; decoding with the nullable serializer turns
                    // a stored JSON null into a Kotlin null.
                    val cachedPunchInTypeJson = appPreferences.preferences.getString("cached.punch.in.type", null)
                    val cachedPunchInType = if (cachedPunchInTypeJson != null) {
                        appPreferences.json.decodeFromString(PunchInType.serializer().nullable, cachedPunchInTypeJson)
                    } else {
                        null
                    }
                    // Acts only when the user's punch-in type changed since the last run. Example:
                    // cached null and user AUTO differ, so AUTO is stored and alarms are
                    // scheduled; the next signal finds AUTO on both sides and skips. A logged-out
                    // user reads as null, so a cached AUTO leads to the cancel branch.
                    if (cachedPunchInType != appPreferences.getUser()?.punchInType) {
                        // The new type is stored before acting on it, so later signals treat this
                        // change as handled even if the actions below fail.
                        appPreferences.setCachedPunchInType(appPreferences.getUser()?.punchInType)
                        if (appPreferences.getUser()?.punchInType == PunchInType.AUTO) {
                            scheduleAlarms()
                            if (isGpsEnabled(locationManager) && isNetworkEnabled(locationManager)) {
                                if (appPreferences.getUser()?.isAutoClockInEnabled == true &&
                                    workingScheduleHelper.isWorkingNowWithLogging() &&
                                    permissionChecker.isBackgroundLocationGranted()
                                ) {
                                    // A plain, non-unique enqueue, so each switch to AUTO that
                                    // meets the conditions adds another GeofenceCheckWorker run.
                                    workerHelper.workManager.enqueue(
                                        OneTimeWorkRequestBuilder<GeofenceCheckWorker>()
                                            .setInputData(Data.Builder().build())
                                            .build()
                                    )
                                } else {
                                    Timber.d("Can't FORCE CLOCK-IN, not enough permissions.")
                                }
                            } else {
                                Timber.d("Can't FORCE CLOCK-IN, not enough permissions.")
                            }
                        } else {
                            // Leaving AUTO cancels these five alarm groups; time reminders and the
                            // config and user fetch alarms keep running, and only logout cancels
                            // them.
                            locationTrackingAlarmHelper.cancelTrackingAlarms()
                            geoJsonSyncAlarmHelper.cancelGeoJsonSyncAlarms()
                            localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
                            systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
                            dozeModeCheckAlarmHelper.cancelDozeModeCheck()
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.trailFlow.collect { trailType ->
                    viewModelScope.launch {
                        appPreferences.getUser()?.let { user ->
                            if (user.role == UserRole.OWNER) {
                                navigateTo(NewTrailAction(trailType as NewTrailFlowType))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch(collectors) {
            try {
                bus.companyProgressFlow.collect {
                    val companyPreferences = appPreferences
                    // All three setup steps must be true; orFalse turns a missing company into
                    // false, and the invite check runs only when the first two hold.
                    val isUserRecorded =
                        companyPreferences.getCompany()?.isFirstProjectWasAdded().orFalse() &&
                            companyPreferences.getCompany()?.isPayPeriodAdded().orFalse() &&
                            companyProgressHelper.isEmployeeInvited()
                    appPreferences.preferences.edit()
                        .putBoolean("is.user.recorded", isUserRecorded)
                        .apply()
                    // apply updates the in-memory preferences at once, so this read returns the
                    // value just written, and LogRocket shuts down once setup is complete.
                    if (appPreferences.preferences.getBoolean("is.user.recorded", false)) {
                        SDK.shutdown()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // Queued as unique work whether or not anyone is logged in, unlike the workers below.
        workerHelper.enqueueUniqueWorker(FetchAppConfigsWorker::class.java)

        if (appPreferences.isUserLogged()) {
            // Plain enqueues, so each onStop while logged in adds one more company-employee fetch
            // and one more profile fetch.
            workerHelper.workManager.enqueue(
                OneTimeWorkRequestBuilder<FetchCompanyEmployeesWorker>()
                    .setInputData(Data.Builder().build())
                    .build()
            )

            workerHelper.workManager.enqueue(
                OneTimeWorkRequestBuilder<FetchProfileWorker>()
                    .setInputData(Data.Builder().build())
                    .build()
            )

            // The install's campaign data (stored by AppsFlyer's conversion listener) goes to the company.
            workerHelper.enqueueUniqueWorker(UpdateAppsFlyerMetaDataWorker::class.java)

            viewModelScope.launch {
                // Runs in viewModelScope, so the five-second delay inside syncOfflinePunches ends
                // early if the model is cleared.
                syncOfflinePunches()
            }
        }

        // Same version check as the eventFlowC collector, so the deprecation event can also fire
        // here with no bus event.
        appPreferences.getConfigs()?.let { cfg ->
            if (359 < cfg.androidDeprecatedVersionCode) {
                deprecatedVersionEvent.signal()
            }
        }

        // The owner redirect to the location-offline screen is also issued unconditionally on each
        // onStop.
        viewModelScope.launch {
            appPreferences.getUser()?.let { user ->
                if (user.role == UserRole.OWNER) {
                    navigateTo(
                        ActionOnlyNavDirections(R.id.action_dashboard_fragment_to_location_offline_fragment)
                    )
                }
            }
        }

        // Replaces any earlier handler, so only one loading-state listener is active.
        networkStateProvider.onNetworkStateChanged = { state ->
            loadingState4.postValue(state == NetworkState.OFFLINE)
        }

        // Re-register the network callback and start listening for network changes
        val provider = networkStateProvider
        val callback = provider.networkCallback
        try {
            // Unregistering first lets the same callback object be registered again; when it is
            // not registered yet, the thrown exception is caught and printed.
            provider.connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        provider.connectivityManager.registerNetworkCallback(provider.networkRequest, callback)
        // With no active network the provider is forced OFFLINE and its reconnect count reset; the
        // log prints the state from before that assignment.
        if (provider.connectivityManager.activeNetwork == null) {
            Timber.i("Network state changed (after startReceiving) to: ${provider.networkState.name}")
            provider.networkState = NetworkState.OFFLINE
            provider.reconnectAttempts = 0
        }
        networkListeningEvent.signal()

        viewModelScope.launch {
            batteryOptimizationStateProvider.isBatteryOptimizationDisabled()
        }
    }

    // Waits five seconds, then queues one network-constrained PunchSyncWorker unless work under
    // the same name is already running or queued.
    private suspend fun syncOfflinePunches() {
        delay(5_000L)
        Timber.i("Called syncOfflinePunches in MainActivityVM. We schedule SyncWorker with network constraint")
        val hasSyncWorkerEnqueued =
            workerHelper.hasUniqueWorkRunningOrEnqueued("punch.sync.worker.tag")

        // The check and ExistingWorkPolicy.KEEP both keep an already-queued sync in place rather
        // than replacing it.
        if (hasSyncWorkerEnqueued.not()) {
            val dataInitial = Data.Builder()
                .putString("worker.launch.source", "SYNC_OFFLINE_PUNCHES")
                .build()
            // The constraint holds the worker until a connected network exists, so punches made
            // offline sync after reconnecting.
            val constraint = WorkerChainManager.createConnectedConstraints()

            val request = OneTimeWorkRequestBuilder<PunchSyncWorker>()
                .addTag("punch.sync.worker.tag")
                .addTag("online.constraint.worker.tag")
                .setInputData(dataInitial)
                .setConstraints(constraint)
                .build()

            workerHelper.workManager.enqueueUniqueWork(
                "punch.sync.worker.tag",
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }

    // Fetches nothing itself; it only signals observers of syncDoneEvent, and only for a logged-in
    // user.
    fun refreshCompanyData() {
        if (appPreferences.isUserLogged()) {
            viewModelScope.launch {
                syncDoneEvent.signal()
            }
        }
    }

    // Cleanup runs in an IO coroutine, while the navigation to login at the end is issued at once,
    // without waiting for that cleanup.
    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            socketIoManager.disconnect()
            // Room's clearAllTables must not run on the main thread, which the IO dispatcher above
            // ensures.
            appDatabase.clearAllTables()

            // ShipBook session logout
            ShipBook.logout()

            // Datadog user reset
            Datadog.setUserInfo("unauthorized_user", null, null)

            val firebaseAnalytics = analyticsEngine.firebaseAnalyticsLogger.firebaseAnalytics
            firebaseAnalytics.setUserId(null)
            firebaseAnalytics.setUserProperty("name", null)
            firebaseAnalytics.setUserProperty("role", null)
            firebaseAnalytics.setUserProperty("phone", null)

            // Clears the in-memory pinned list; the stored "pinned_projects" key is removed with
            // the other preferences below.
            pinProjectHelper.pinnedProjects.clear()

            locationTrackingAlarmHelper.cancelTrackingAlarms()
            geoJsonSyncAlarmHelper.cancelGeoJsonSyncAlarms()
            localGeofenceOutsideScheduleAlarmHelper.cancelGeofenceOutsideAlarm()
            timeReminderAlarmHelper.cancelReminders()
            locationStoppedEvent.signalAsync()
            systemGeofenceRefreshAlarmHelper.cancelGeofenceRefresh()
            dozeModeCheckAlarmHelper.cancelDozeModeCheck()
            // Both fetch alarms are cancelled through their receiver class and action string with
            // no extra data.
            fetchAppConfigAlarmHelper.alarmHelper.cancelAlarm(
                FetchAppConfigBroadcastReceiver::class.java,
                "action.fetch.app.config",
                null
            )
            fetchUserAlarmHelper.alarmHelper.cancelAlarm(
                FetchUserBroadcastReceiver::class.java,
                "action.fetch.user",
                null
            )

            Timber.d("\ud83d\udeaa Logout Action: User session closed.")

            // Only the listed keys are removed; others, such as "cached.punch.in.type" and
            // "is.user.recorded", stay for the next login. apply writes to disk in the background.
            val editor = appPreferences.preferences.edit()
            editor.remove("application.launch.point")
            editor.remove("is.user.logged")
            editor.remove("access.token")
            editor.remove("verification.phone.request.time")
            editor.remove("user.profile")
            editor.remove("company.profile")
            editor.remove("account.permissions")
            editor.remove("account.subscription")
            editor.remove("time.reminder.clock.in")
            editor.remove("time.reminder.clock.out")
            editor.remove("projects_period_type")
            editor.remove("projects_date_range_filter")
            editor.remove("pinned_projects")
            editor.remove("pinned_notes")
            editor.remove("location.reminder.enabled")
            editor.remove("background.location.permission.was.skipped")
            editor.remove("dates.of.last.punches.request")
            editor.remove("work.log.screen.type")
            editor.remove("is.las.vegas.flow")
            editor.remove("adjust.pay.period.shown")
            editor.remove("show.encryption.fallback.notification")
            editor.remove("log.encryption.fallback")
            editor.remove("last.full.fetch.utc.iso")
            editor.remove("preferences.last.delta.fetch.timestamp.utc")
            editor.remove("apps_flyer_meta_data")
            editor.remove("preferences.keep.app.alive.notification.timestamp")
            editor.apply()
        }
        navigateTo(ActionOnlyNavDirections(R.id.action_start_to_login))
    }

    // Flows parsed as UnknownFlow are dropped. Setting value directly means this must be called on
    // the main thread, as LiveData requires.
    fun handleNotificationIntent(intent: Intent) {
        val notificationFlow = notificationFlowHelper.parseNotificationIntent(intent)
        if (notificationFlow != NotificationFlow.UnknownFlow) {
            notificationFlowEvent.value = notificationFlow
        }
    }

    // Called at construction and whenever the punch-in type becomes AUTO; it schedules without
    // cancelling first.
    fun scheduleAlarms() {
        LocationTrackingScheduler.rescheduleAll(locationTrackingAlarmHelper)
        GeoJsonSyncScheduler.scheduleGeoJsonSync(geoJsonSyncAlarmHelper)
        localGeofenceOutsideScheduleAlarmHelper.scheduleGeofenceOutsideAlarm(true)
        systemGeofenceRefreshAlarmHelper.scheduleGeofenceRefresh()
        dozeModeCheckAlarmHelper.scheduleDozeModeCheck()
        fetchAppConfigAlarmHelper.scheduleFetchAppConfigAlarm()
        fetchUserAlarmHelper.scheduleFetchUserAlarm()
    }

    // Mirrors the registration done in onStop. The socket is disconnected only when connected, but
    // its reference is always cleared.
    override fun onCleared() {
        super.onCleared()
        val provider = networkStateProvider
        try {
            // Throws when the callback was never registered, such as when onStop never ran; the
            // exception is caught and printed.
            provider.connectivityManager.unregisterNetworkCallback(provider.networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        provider.isReceiving = false

        Log.d("SocketIoManager", "SocketIoManager - cleanup")
        if (socketIoManager.isConnected()) socketIoManager.disconnect()
        socketIoManager.socket = null
    }

}
