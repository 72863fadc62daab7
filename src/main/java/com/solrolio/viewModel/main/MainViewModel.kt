/*
 * Coordinates the main screen's background work and one-shot UI events. Construction schedules the
 * recurring alarms and runs the startup checks. subscribeAppEvents turns each appEventHub flow
 * into a LiveData event or a navigation, with one coroutine per flow in viewModelScope.
 * startServices queues WorkManager jobs and rewires the network monitor's callback. logOutProceed
 * undoes everything a session set up, and onCleared unregisters the network callback that
 * startServices registered.
 */
package com.solrolio.viewModel.main

import android.content.Intent
import android.location.LocationManager
import androidx.work.Data
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import com.solrolio.R
import com.solrolio.datasource.db.AppDatabase
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.notificationFlow.NotificationFlow
import com.solrolio.enums.NetworkState
import com.solrolio.enums.NewTrailFlowType
import com.solrolio.enums.NotificationFlowType
import com.solrolio.enums.UserRole
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver
import com.solrolio.receiver.FetchUserBroadcastReceiver
import com.solrolio.receiver.TimeReminderBroadcastReceiver
import com.solrolio.worker.FetchAppConfigsWorker
import com.solrolio.worker.FetchCompanyEmployeesWorker
import com.solrolio.worker.FetchProfileWorker
import com.solrolio.worker.PunchSyncWorker
import app.alarm.FetchAppConfigAlarmScheduler
import app.alarm.FetchUserAlarmScheduler
import app.alarm.GeoJsonSyncScheduler
import app.alarm.GeofenceOutsideScheduler
import app.alarm.LocationTrackingScheduler
import app.alarm.SystemGeofenceScheduler
import app.alarm.TimeReminderScheduler
import app.alarm.DozeModeScheduler
import app.clockin.ClockInOutRequestBuilder
import ca.LiveDataUtils
import app.camera.NotificationFlowHelper
import app.camera.PinnedProjectsStore
import app.camera.WorkerChainManager
import app.camera.WorkingHoursChecker
import app.logging3.ShipBookLogger
import network.ConnectivityHelper
import app.di.AppLogger
import com.solrolio.enums.LocationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import io.shipbook.shipbooksdk.ShipBook
import analytics.AnalyticsTracker
import navigation.MainNavGraphDirections
import navigation.NewTrailNavGraphDirections
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import settings.SettingsHelper
import startup.StartupChecker
import app.core.PermissionRequester

/**
 * The scheduler, helper and store dependencies are kept as properties so that logOutProceed can
 * cancel the same alarms that init scheduled. startupChecker is used only during construction.
 */
class MainViewModel(
    private val workerHelper: WorkerChainManager,
    private val notificationFlowHelper: NotificationFlowHelper,
    private val appPreferences: AppPreferences,
    private val analyticsHelper: AnalyticsTracker,
    private val database: AppDatabase,
    private val settingsHelper: SettingsHelper,
    private val projectFieldsHelper: ClockInOutRequestBuilder,
    private val locationManager: LocationManager,
    private val geofenceOutsideScheduleAlarm: GeofenceOutsideScheduler,
    private val connectivityHelper: ConnectivityHelper,
    private val locationTrackingAlarm: LocationTrackingScheduler,
    private val timeReminderAlarm: TimeReminderScheduler,
    private val workingScheduleHelper: WorkingHoursChecker,
    private val geoJsonSyncAlarmHelper: GeoJsonSyncScheduler,
    private val systemGeofenceRefreshAlarm: SystemGeofenceScheduler,
    private val dozeModeCheckAlarm: DozeModeScheduler,
    private val fetchAppConfigAlarm: FetchAppConfigAlarmScheduler,
    private val fetchUserAlarm: FetchUserAlarmScheduler,
    private val shipBookLogger: ShipBookLogger,
    private val pinProjectHelper: PinnedProjectsStore,
    private val timeOffsetChecker: PermissionRequester,
    startupChecker: StartupChecker
) : BaseViewModel() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the LiveData
     * fields below are still unassigned while this block runs; nothing here may touch them.
     */
    init {
        locationTrackingAlarm.schedule()
        geoJsonSyncAlarmHelper.schedule()
        geofenceOutsideScheduleAlarm.schedule(true)
        systemGeofenceRefreshAlarm.schedule()
        dozeModeCheckAlarm.schedule()
        fetchAppConfigAlarm.schedule()
        fetchUserAlarm.schedule()

        // The analytics user id is set only for a logged-in session; logOutProceed later resets it
        // to null.
        if (appPreferences.isLoggedIn()) {
            analyticsHelper.setUserId(appPreferences.getUser())
        }

        shipBookLogger.log()

        // This runs last, after every alarm has been scheduled and the user id has been set.
        startupChecker.run()
    }
    
    /**
     * SingleLiveEvent fields carry one-shot signals, while the MutableLiveData fields hold state
     * that observers can read again.
     */
    val notificationFlowEvents = SingleLiveEvent<NotificationFlow>()
    val deprecatedVersionEvents = SingleLiveEvent<Unit>()

    val isOwnerState = MutableLiveData<Boolean>()
    val unreadCountState = MutableLiveData<Int>()

    /**
     * punchSyncEvents is fired once per startServices call, after the network callback has been
     * re-registered.
     */
    val punchSyncEvents = SingleLiveEvent<Unit>()
    val workerStatusState = MutableLiveData<Unit>()
    val syncStatusState = MutableLiveData<Unit>()
    val autoClockInEvents = SingleLiveEvent<Unit>()

    val newTrailEvents = SingleLiveEvent<Unit>()

    val launchPointEvents = SingleLiveEvent<LaunchPoint>()

    val profileUpdateEvents = SingleLiveEvent<Unit>()
    val clockInEvents = SingleLiveEvent<Unit>()
    val logOutEvents = SingleLiveEvent<Unit>()

    /**
     * emit ignores its Unit value and only pokes workerStatusState, so each upstream emission
     * becomes one LiveData notification.
     */
    inner class WorkerStatusEmitter(val model: MainViewModel) : FlowCollector<Unit> {
        override suspend fun emit(v: Unit) {
            LiveDataUtils.call(model.workerStatusState)
        }
    }

    /**
     * Each flow is collected in its own launched coroutine because collect suspends until its flow
     * ends, so a later collector in the same coroutine would never start. A Throwable from one
     * collector ends only that collector and is printed.
     */
    override fun subscribeAppEvents() {
        viewModelScope.launch {
            try {
                appEventHub.workerStatus.collect(WorkerStatusEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        class SyncStatusEmitter(val model: MainViewModel) : FlowCollector<Unit> {
            override suspend fun emit(v: Unit) {
                LiveDataUtils.call(model.syncStatusState)
            }
        }

        viewModelScope.launch {
            try {
                appEventHub.syncStatus.collect(SyncStatusEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        class DeprecatedVersionEmitter(val model: MainViewModel) : FlowCollector<Unit> {
            override suspend fun emit(v: Unit) {
                val data = model.appPreferences.getConfigs()
                // The signal fires only when configs are stored and their deprecated code exceeds
                // 322. For example, 330 fires it, while 322 or missing configs do nothing.
                if (data != null && 322 < data.androidDeprecatedVersionCode) {
                    LiveDataUtils.call(model.deprecatedVersionEvents)
                }
            }
        }

        viewModelScope.launch {
            try {
                appEventHub.deprecatedVersion.collect(DeprecatedVersionEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        class OwnerNavigationEmitter(val model: MainViewModel) : FlowCollector<Unit> {
            override suspend fun emit(v: Unit) {
                // A separate coroutine is launched so that emit returns at once and the collector
                // keeps receiving. A null user or a non-OWNER role means no navigation.
                model.viewModelScope.launch {
                    val user = model.appPreferences.getUser()
                    if (user?.role == UserRole.OWNER) {
                        model.navigate(ActionOnlyNavDirections(R.id.actionToManageAccountFragment))
                    }
                }
            }
        }

        viewModelScope.launch {
            try {
                appEventHub.ownerNavigation.collect(OwnerNavigationEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // Logging out through the hub and calling logOutProceed directly take the same path.
        class LogOutEmitter(val model: MainViewModel) : FlowCollector<Unit> {
            override suspend fun emit(v: Unit) {
                model.logOutProceed()
            }
        }

        viewModelScope.launch {
            try {
                appEventHub.logOut.collect(LogOutEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // The pair is (pinned, projectName), and both values are passed straight into the
        // pin-project dialog's navigation arguments.
        class ProjectPinEmitter(val model: MainViewModel) : FlowCollector<Pair<Boolean, String>> {
            override suspend fun emit(pin: Pair<Boolean, String>) {
                val (pinned, projectName) = pin
                model.navigate(MainNavGraphDirections.actionToPinProjectDialog(pinned, projectName))
            }
        }
        viewModelScope.launch {
            try {
                appEventHub.projectPin.collect(ProjectPinEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // Auto clock-in is signalled only when GPS and network location are both enabled, the user
        // has auto clock-in on, isInSchedule is true and timeOffsetChecker.isOk is true. In every
        // other case the current flags are logged.
        class LocationStartEmitter(val model: MainViewModel) : FlowCollector<Unit> {
            override suspend fun emit(v: Unit) {
                val isGpsEnabled = LocationStatus.isGpsEnabled(model.locationManager)
                // The return inside this branch is the only way to skip the diagnostic log below.
                if (isGpsEnabled && LocationStatus.isNetworkEnabled(model.locationManager)) {
                    val isAutoClockInEnabled = model.appPreferences.getUser()?.isAutoClockInEnabled == true
                    if (isAutoClockInEnabled
                        && model.workingScheduleHelper.isInSchedule()
                        && model.timeOffsetChecker.isOk()
                    ) {
                        LiveDataUtils.call(model.autoClockInEvents)
                        return
                    }
                }

                // Each flag is read again here rather than reused from the checks above, so the
                // log shows the values at logging time.
                AppLogger.info(
                    "MainViewModel wasn't able to start Location service, current flags: "
                            + "GPS available: ${LocationStatus.isGpsEnabled(model.locationManager)}; "
                            + "Network available: ${LocationStatus.isNetworkEnabled(model.locationManager)}; "
                            + "Auto Clock-In is enabled: ${model.appPreferences.getUser()?.isAutoClockInEnabled == true}; "
                            + "In working schedule with time offset: ${model.workingScheduleHelper.isInSchedule()}; "
                            + "Background Location Permission granted: ${model.timeOffsetChecker.isOk()}"
                )
            }
        }
        // debounce(1000) passes on an emission only after 1000 ms with no newer one. For example,
        // emissions at 0, 400 and 900 ms produce a single evaluation at about 1900 ms.
        val locationStartFlow = appEventHub.locationStart.debounce(1000)
        viewModelScope.launch {
            try {
                locationStartFlow.collect(LocationStartEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // This works like the owner-navigation collector: it launches so emit does not block, and
        // it passes the received flow type on as the NewTrail navigation argument, but only for
        // OWNER users.
        class NewTrailEmitter(val model: MainViewModel) : FlowCollector<NewTrailFlowType> {
            override suspend fun emit(v: NewTrailFlowType) {
                model.viewModelScope.launch {
                    val user = model.appPreferences.getUser()
                    if (user?.role == UserRole.OWNER) {
                        model.navigate(NewTrailNavGraphDirections.actionToNewTrailFragment(v))
                    }
                }
            }
        }
        viewModelScope.launch {
            try {
                appEventHub.newTrail.collect(NewTrailEmitter(this@MainViewModel))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * startServices can be called more than once. Config fetching is queued as unique work, punch
     * sync is guarded, and the network callback is unregistered before it is registered again.
     */
    override fun startServices() {
        workerHelper.enqueueUnique(FetchAppConfigsWorker::class.java)
        if (appPreferences.isLoggedIn()) {
            // The employee and profile fetches use plain enqueue, so each call adds a new request
            // instead of replacing a pending one. Both receive empty input data.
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
            // The punch sync is scheduled only for a logged-in session, together with the two
            // fetches above.
            schedulePunchSync()
        }
        // This is the same check as the deprecated-version collector, applied straight away to
        // whatever configs are already stored.
        appPreferences.getConfigs()?.let { configs ->
            if (322 < configs.androidDeprecatedVersionCode) {
                LiveDataUtils.call(deprecatedVersionEvents)
            }
        }
        viewModelScope.launch { startServicesCoroutine() }
        // The lambda launches networkChangedCoroutine on each network change the monitor reports,
        // and it replaces any handler set by an earlier call.
        networkMonitor.onNetworkChanged = { networkChangedCoroutine() }

        // Re-register the network callback and report offline right away when there is no active network
        val monitor = networkMonitor
        val callback = monitor.networkCallback
        try {
            // Registering a callback that is already registered throws, so it is unregistered
            // first. On the first call it is not yet registered, the unregister throws, and the
            // exception is only printed.
            monitor.connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        monitor.connectivityManager.registerNetworkCallback(monitor.networkRequest, callback)
        // With no active network, no callback arrives to report the loss, so the state is set to
        // OFFLINE and the retry counter is reset here.
        if (monitor.connectivityManager.activeNetwork == null) {
            AppLogger.debug("Network state changed (after startReceiving) to: " + monitor.networkState.name)
            monitor.updateState(NetworkState.OFFLINE)
            monitor.retryCount = 0
        }

        LiveDataUtils.call(punchSyncEvents)
        // Location start runs in a coroutine of its own, so it does not wait for
        // startServicesCoroutine.
        viewModelScope.launch { startLocationCoroutine() }
    }

    /**
     * A logged-out user gets no session coroutine.
     */
    fun startUserSession() {
        if (appPreferences.isLoggedIn()) {
            viewModelScope.launch { startUserSessionCoroutine() }
        }
    }

    /**
     * The "type" extra selects the flow by matching an enum serverKey. A missing or unmatched type
     * gives UnknownFlow, and no event is fired for it.
     */
    fun handleNotificationIntent(intent: Intent) {
        val flowType = intent.extras?.getString("type")
        // Any matched type other than EMPLOYEE_DETAILS and EMPLOYEES_LIST falls into
        // ProjectDetails. Its id comes from the "projectId" extra and may be null, just as
        // "userId" may be null for EmployeeDetails.
        val flow = when (NotificationFlowType.values().find { it.serverKey == flowType }) {
            null -> NotificationFlow.UnknownFlow
            NotificationFlowType.EMPLOYEE_DETAILS -> NotificationFlow.EmployeeDetails(
                intent.extras?.getString("userId")
            )
            NotificationFlowType.EMPLOYEES_LIST -> NotificationFlow.EmployeesList
            else -> NotificationFlow.ProjectDetails(
                intent.extras?.getString("projectId")
            )
        }
        // Setting value directly requires the main thread, so callers must invoke this from there.
        if (flow != NotificationFlow.UnknownFlow) {
            notificationFlowEvents.value = flow
        }
    }

    /**
     * The teardown runs on Dispatchers.IO in a launched coroutine, while navigation to the intro
     * screen happens at once. The new screen can therefore appear before the database and
     * preferences are cleared.
     */
    fun logOutProceed() {
        viewModelScope.launch(Dispatchers.IO) {
            database.clearAll()

            ShipBook.logout()

            // The user id and the name, role and phone properties are set to null so that later
            // analytics events are not tied to the previous user.
            val firebaseAnalytics = analyticsHelper.firebaseTracker.firebaseAnalytics
            firebaseAnalytics.setUserId(null)
            firebaseAnalytics.setUserProperty("name", null)
            firebaseAnalytics.setUserProperty("role", null)
            firebaseAnalytics.setUserProperty("phone", null)

            // Both the persisted store's pinned set and the in-memory set are cleared, so neither
            // one keeps the previous user's pins.
            pinProjectHelper.store.getPinnedItems().clear()
            pinProjectHelper.pinnedItems.clear()

            locationTrackingAlarm.cancel()
            geoJsonSyncAlarmHelper.cancelGeoJsonSyncAlarms()
            geofenceOutsideScheduleAlarm.cancel()

            // The time-reminder, app-config and user-fetch alarms are cancelled by receiver class
            // plus action string. Both the clock-in and the clock-out reminder actions are
            // cancelled.
            val reminderScheduler = timeReminderAlarm.alarmScheduler
            reminderScheduler.cancelAlarm(TimeReminderBroadcastReceiver::class.java, "action.time.reminder.clock.in", null)
            reminderScheduler.cancelAlarm(TimeReminderBroadcastReceiver::class.java, "action.time.reminder.clock.out", null)

            LiveDataUtils.call(logOutEvents)
            systemGeofenceRefreshAlarm.cancel()
            dozeModeCheckAlarm.cancel()
            fetchAppConfigAlarm.alarmScheduler.cancelAlarm(
                FetchAppConfigBroadcastReceiver::class.java,
                "action.fetch.app.config",
                null
            )
            fetchUserAlarm.alarmScheduler.cancelAlarm(FetchUserBroadcastReceiver::class.java, "action.fetch.user", null)
            AppLogger.info("\uD83D\uDEAA Logout Action: User session closed.")
            // Only the listed keys are removed, and any other preference stays. apply writes
            // asynchronously and does not report failures.
            appPreferences.sharedPreferences
                .edit()
                .remove("application.launch.point")
                .remove("is.user.logged")
                .remove("access.token")
                .remove("verification.phone.request.time")
                .remove("user.profile")
                .remove("company.profile")
                .remove("account.permissions")
                .remove("account.subscription")
                .remove("time.reminder.clock.in")
                .remove("time.reminder.clock.out")
                .remove("projects_period_type")
                .remove("projects_date_range_filter")
                .remove("pinned_projects")
                .remove("pinned_notes")
                .remove("location.reminder.enabled")
                .remove("background.location.permission.was.skipped")
                .remove("dates.of.last.punches.request")
                .remove("work.log.screen.type")
                .remove("is.las.vegas.flow")
                .apply()
        }
        navigate(ActionOnlyNavDirections(R.id.actionToIntroVideoFragment))
    }

    /**
     * The isScheduled check and ExistingWorkPolicy.KEEP both stop a second worker being queued.
     * When work with this name is already pending, the existing request stays and the new one is
     * dropped.
     */
    fun schedulePunchSync() {
        AppLogger.debug("Called syncOfflinePunches in MainActivityVM. We schedule SyncWorker with network constraint")

        // The same tag string is used as the unique work name, as the request's tag and as the
        // lookup key in isScheduled. All three must match for the guard to work.
        if (!workerHelper.isScheduled("punch.sync.worker.tag")) {
            workerHelper.workManager.enqueueUniqueWork(
                "punch.sync.worker.tag",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<PunchSyncWorker>()
                    .addTag("punch.sync.worker.tag")
                    .setInputData(Data.Builder().build())
                    .setConstraints(WorkerChainManager.constraints())
                    .build()
            )
        }
    }

    /**
     * This undoes the callback registration made in startServices. The unregister can throw if
     * startServices never ran, so that exception is caught and printed.
     */
    override fun onCleared() {
        super.onCleared()
        val monitor = networkMonitor
        try {
            monitor.connectivityManager.unregisterNetworkCallback(monitor.networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // isReceiving is cleared after the unregister attempt, whether or not that attempt
        // succeeded.
        monitor.isReceiving = false
    }
}
