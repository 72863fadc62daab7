/*
 * Supplies broadcast receivers, services and WorkManager workers with their dependencies from the
 * single application component. Every default method casts this to AppComponent, either directly
 * or through workerFactories, so any other implementor fails with ClassCastException once one of
 * them runs. Receiver methods read the component's providers, plus a PermissionRequester or
 * DateTimeHelper built on the spot, and assign the results to the receiver's fields. For workers,
 * workerFactories maps each worker class name to a cached WorkerFactoryProvider whose numeric id
 * picks the factory class. hiltWorkerFactory then wraps that map for WorkManager.
 */
package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import activityreceiver.ActivityRecognitionReceiverInjector;
import activityreceiver.ActivityTransitionReceiverInjector;

import app.core.DateTimeHelper;
import app.core.PermissionRequester;
import app.receiver.AlarmReceiver;
import app.receiver.AlarmReceiverInjector;
import app.receiver.AppUpdateInjector;
import app.receiver.ClockOutNotificationInjector;
import app.receiver.ComponentReceiverInjector;
import app.receiver.DeviceBootInjector;
import app.receiver.DeviceBootReceiver;
import app.receiver.DeviceIdleModeChangedBroadcastReceiver;
import app.receiver.DozeModeCheckInjector;
import app.receiver.FetchAppConfigInjector;
import app.receiver.FetchUserInjector;
import app.receiver.GeoJsonSyncInjector;
import app.receiver.GeofenceOutsideScheduleInjector;
import app.receiver.LocationTrackingScheduleInjector;
import app.receiver.NetworkStateInjector;
import app.receiver.RebootDeviceInjector;
import app.receiver.ScheduleReceiverInjector;
import app.receiver.StopTrackingInjector;
import app.receiver.SystemGeofenceEventInjector;
import app.receiver.SystemGeofenceRefreshInjector;
import app.receiver.TimeReminderInjector;

import com.solrolio.receiver.AppUpdateReceiver;
import com.solrolio.receiver.ClockOutNotificationBroadcastReceiver;
import com.solrolio.receiver.DozeModeCheckBroadcastReceiver;
import com.solrolio.receiver.FetchAppConfigBroadcastReceiver;
import com.solrolio.receiver.FetchUserBroadcastReceiver;
import com.solrolio.receiver.GeoJsonSyncBroadcastReceiver;
import com.solrolio.receiver.GeofenceOutsideScheduleBroadcastReceiver;
import com.solrolio.receiver.LocationTrackingScheduleReceiver;
import com.solrolio.receiver.NetworkStateBroadcastReceiver;
import com.solrolio.receiver.RebootDeviceBroadcastReceiver;
import com.solrolio.receiver.StopTrackingBroadcastReceiver;
import com.solrolio.receiver.SystemGeofenceEventBroadcastReceiver;
import com.solrolio.receiver.SystemGeofenceRefreshBroadcastReceiver;
import com.solrolio.receiver.TimeReminderBroadcastReceiver;
import com.solrolio.receiver.physicalActivity.PhysicalActivityRecognitionBroadcastReceiver;
import com.solrolio.receiver.physicalActivity.PhysicalActivityTransitionBroadcastReceiver;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * What the app component is to the receivers, the services and WorkManager; AppComponent
 * implements it. Hilt's BroadcastReceiverComponentManager hands a receiver's base the app
 * component, which the base casts to the receiver's injector; the services get ServiceInjector
 * through serviceComponentBuilder (ParentHolder); workerFactories maps each worker to its factory.
 */
public interface SingletonInjector extends
        ComponentReceiverInjector,
        ClockOutNotificationInjector,
        DozeModeCheckInjector,
        FetchAppConfigInjector,
        FetchUserInjector,
        GeoJsonSyncInjector,
        GeofenceOutsideScheduleInjector,
        LocationTrackingScheduleInjector,
        SystemGeofenceEventInjector,
        SystemGeofenceRefreshInjector,
        TimeReminderInjector,
        ActivityRecognitionReceiverInjector,
        ActivityTransitionReceiverInjector,
        AppUpdateInjector,
        NetworkStateInjector,
        RebootDeviceInjector,
        StopTrackingInjector,
        AlarmReceiverInjector,
        DeviceBootInjector,
        ScheduleReceiverInjector,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * The service component's builder: Hilt's ServiceComponentManager passes it the service and
     * builds ServiceInjector, which sets the service's fields from this component.
     */
    @Override
    default ParentHolder serviceComponentBuilder() {
        // A new ParentHolder is built on each call over the cast component; nothing is cached
        // here.
        return new ParentHolder((AppComponent) this);
    }

    @Override
    default void injectClockOutNotificationReceiver(ClockOutNotificationBroadcastReceiver receiver) {
        // As in each receiver method below, fields are set one at a time from provider get()
        // calls. If a provider throws, the earlier fields stay set and the later ones are never
        // assigned.
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.notificationHelper = c.notificationHelper.get();
    }

    @Override
    default void injectDozeModeCheckReceiver(DozeModeCheckBroadcastReceiver receiver) {
        // dozeModeStateProvider is the same binding that GeofenceCheckWorkerFactory passes to its
        // worker, so the receiver and that worker read doze state from one source.
        AppComponent c = (AppComponent) this;
        receiver.alarmHelper = c.alarmHelper.get();
        receiver.workerHelper = c.workerHelper.get();
        receiver.appPreferences = c.appPreferences.get();
        receiver.dozeModeStateProvider = c.dozeModeStateProvider.get();
    }

    @Override
    default void injectFetchAppConfigReceiver(FetchAppConfigBroadcastReceiver receiver) {
        // The app-config and user receivers are injected alike: workerHelper, appPreferences and
        // the alarm helper for their own schedule.
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.appPreferences = c.appPreferences.get();
        receiver.fetchAppConfigAlarmHelper = c.fetchAppConfigAlarmHelper.get();
    }

    @Override
    default void injectFetchUserReceiver(FetchUserBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.appPreferences = c.appPreferences.get();
        receiver.fetchUserAlarmHelper = c.fetchUserAlarmHelper.get();
    }

    @Override
    default void injectGeoJsonSyncReceiver(GeoJsonSyncBroadcastReceiver receiver) {
        // geoJsonSyncAlarmHelper also goes to the reboot and stop-tracking receivers, so all three
        // act on the same alarm helper binding.
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.geoJsonSyncAlarmHelper = c.geoJsonSyncAlarmHelper.get();
    }

    @Override
    default void injectGeofenceOutsideScheduleReceiver(GeofenceOutsideScheduleBroadcastReceiver receiver) {
        // This receiver gets the generic alarmHelper; localGeofenceOutsideScheduleAlarmHelper goes
        // only to the tracking-schedule, reboot and stop-tracking receivers.
        AppComponent c = (AppComponent) this;
        receiver.alarmHelper = c.alarmHelper.get();
        receiver.appPreferences = c.appPreferences.get();
        receiver.workerHelper = c.workerHelper.get();
    }

    @Override
    default void injectLocationTrackingScheduleReceiver(LocationTrackingScheduleReceiver receiver) {
        // Ten fields, covering location, battery, notification and physical-activity state and
        // four schedule-specific alarm helpers.
        AppComponent c = (AppComponent) this;
        receiver.appPreferences = c.appPreferences.get();
        receiver.batteryOptimizationStateProvider = c.batteryOptimizationStateProvider.get();
        receiver.dozeModeCheckAlarmHelper = c.dozeModeCheckAlarmHelper.get();
        receiver.localGeofenceOutsideScheduleAlarmHelper = c.localGeofenceOutsideScheduleAlarmHelper.get();
        receiver.locationManager = c.locationManager.get();
        receiver.locationTrackingAlarmHelper = c.locationTrackingAlarmHelper.get();
        receiver.notificationHelper = c.notificationHelper.get();
        // A PermissionRequester is built here on each injection, from the application object
        // rather than from a provider; the reboot and stop-tracking receivers get theirs the same
        // way.
        receiver.permissionChecker = new PermissionRequester(c.application);
        receiver.physicalActivityRecognitionManager = c.physicalActivityRecognitionManager.get();
        receiver.systemGeofenceRefreshAlarmHelper = c.systemGeofenceRefreshAlarmHelper.get();
    }

    @Override
    default void injectSystemGeofenceEventReceiver(SystemGeofenceEventBroadcastReceiver receiver) {
        // Only the worker helper and preferences; the geofence event itself is handled through
        // workerHelper by the receiver.
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.appPreferences = c.appPreferences.get();
    }

    @Override
    default void injectSystemGeofenceRefreshReceiver(SystemGeofenceRefreshBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        // Gets the generic alarmHelper, not systemGeofenceRefreshAlarmHelper, which the tracking
        // receivers receive instead.
        receiver.alarmHelper = c.alarmHelper.get();
        receiver.workerHelper = c.workerHelper.get();
    }

    @Override
    default void injectTimeReminderReceiver(TimeReminderBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        receiver.notificationHelper = c.notificationHelper.get();
        receiver.timeReminderAlarmHelper = c.timeReminderAlarmHelper.get();
        receiver.appPreferences = c.appPreferences.get();
        // A new DateTimeHelper is built on each injection over the application's Resources, just
        // as GeoJsonSyncWorkerFactory builds one for its worker.
        receiver.dateTimeUtils = new DateTimeHelper(c.application.getResources());
        // context is the application object itself, so it stays valid after the receiver's
        // onReceive returns.
        receiver.context = c.application;
    }

    @Override
    default void injectActivityRecognitionReceiver(PhysicalActivityRecognitionBroadcastReceiver receiver) {
        // The recognition and transition receivers share appPreferences and
        // physicalActivityDataManager; only the transition receiver also gets a DateTimeHelper.
        AppComponent c = (AppComponent) this;
        receiver.appPreferences = c.appPreferences.get();
        receiver.physicalActivityDataManager = c.physicalActivityDataManager.get();
    }

    @Override
    default void injectActivityTransitionReceiver(PhysicalActivityTransitionBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        receiver.appPreferences = c.appPreferences.get();
        receiver.physicalActivityDataManager = c.physicalActivityDataManager.get();
        // Built per injection over the application's resources, as in the time-reminder receiver.
        receiver.dateTimeUtils = new DateTimeHelper(c.application.getResources());
    }

    @Override
    default void injectAppUpdateReceiver(AppUpdateReceiver receiver) {
        AppComponent c = (AppComponent) this;
        // The smallest injection here, a single preferences field.
        receiver.appPreferences = c.appPreferences.get();
    }

    @Override
    default void injectNetworkStateReceiver(NetworkStateBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        // The same networkStateProvider binding that the punch-sync, geo-JSON, geofence-check and
        // location-reminder worker factories pass to their workers.
        receiver.networkStateProvider = c.networkStateProvider.get();
    }

    @Override
    default void injectRebootDeviceReceiver(RebootDeviceBroadcastReceiver receiver) {
        // Thirteen fields. It gets every alarm helper that LocationTrackingScheduleReceiver gets,
        // plus the time-reminder and geo-JSON helpers and workingScheduleHelper.
        AppComponent c = (AppComponent) this;
        receiver.timeReminderAlarmHelper = c.timeReminderAlarmHelper.get();
        receiver.locationTrackingAlarmHelper = c.locationTrackingAlarmHelper.get();
        receiver.appPreferences = c.appPreferences.get();
        receiver.locationManager = c.locationManager.get();
        receiver.batteryOptimizationStateProvider = c.batteryOptimizationStateProvider.get();
        receiver.notificationHelper = c.notificationHelper.get();
        receiver.workingScheduleHelper = c.workingScheduleHelper.get();
        receiver.geoJsonSyncAlarmHelper = c.geoJsonSyncAlarmHelper.get();
        receiver.localGeofenceOutsideScheduleAlarmHelper = c.localGeofenceOutsideScheduleAlarmHelper.get();
        receiver.systemGeofenceRefreshAlarmHelper = c.systemGeofenceRefreshAlarmHelper.get();
        receiver.dozeModeCheckAlarmHelper = c.dozeModeCheckAlarmHelper.get();
        receiver.permissionChecker = new PermissionRequester(c.application);
        receiver.physicalActivityRecognitionManager = c.physicalActivityRecognitionManager.get();
    }

    @Override
    default void injectStopTrackingReceiver(StopTrackingBroadcastReceiver receiver) {
        // Eight alarm helpers, including the app-config and user fetch helpers that the reboot
        // receiver lacks, plus the activity-recognition manager and a per-call
        // PermissionRequester.
        AppComponent c = (AppComponent) this;
        receiver.locationTrackingAlarmHelper = c.locationTrackingAlarmHelper.get();
        receiver.localGeofenceOutsideScheduleAlarmHelper = c.localGeofenceOutsideScheduleAlarmHelper.get();
        receiver.systemGeofenceRefreshAlarmHelper = c.systemGeofenceRefreshAlarmHelper.get();
        receiver.geoJsonSyncAlarmHelper = c.geoJsonSyncAlarmHelper.get();
        receiver.dozeModeCheckAlarmHelper = c.dozeModeCheckAlarmHelper.get();
        receiver.fetchAppConfigAlarmHelper = c.fetchAppConfigAlarmHelper.get();
        receiver.fetchUserAlarmHelper = c.fetchUserAlarmHelper.get();
        receiver.timeReminderAlarmHelper = c.timeReminderAlarmHelper.get();
        receiver.physicalActivityRecognitionManager = c.physicalActivityRecognitionManager.get();
        receiver.permissionChecker = new PermissionRequester(c.application);
    }

    @Override
    default void injectAlarmReceiver(AlarmReceiver receiver) {
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.batteryOptimizationStateProvider = c.batteryOptimizationStateProvider.get();
    }

    @Override
    default void injectDeviceBootReceiver(DeviceBootReceiver receiver) {
        // Only workerHelper and locationManager, far fewer than RebootDeviceBroadcastReceiver
        // receives.
        AppComponent c = (AppComponent) this;
        receiver.workerHelper = c.workerHelper.get();
        receiver.locationManager = c.locationManager.get();
    }

    @Override
    default void injectScheduleReceiver(DeviceIdleModeChangedBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        // Takes the DeviceIdleModeChangedBroadcastReceiver and sets only its doze-mode check alarm
        // helper.
        receiver.dozeModeCheckAlarmHelper = c.dozeModeCheckAlarmHelper.get();
    }

    /**
     * The worker factories by worker class name, new on each call: each provider makes its factory
     * once, and the factory reads the app component's providers when it makes a worker.
     */
    default Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        // The cast happens once here and is shared by all fourteen entries below.
        AppComponent c = (AppComponent) this;
        MapBuilder<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> builder =
                MapBuilder.newMapBuilder(14);
        // Keys are fully qualified worker class names. HiltWorkerFactory looks workers up by the
        // class name WorkManager gives it, so a key that differs from the real name leaves that
        // worker unmapped.
        builder.put("com.solrolio.worker.geofence.AutoClockInOutWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 0)));
        builder.put("com.solrolio.worker.FetchAppConfigsWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 1)));
        builder.put("com.solrolio.worker.FetchCompanyEmployeesWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 2)));
        builder.put("com.solrolio.worker.FetchProfileWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 3)));
        builder.put("com.solrolio.worker.FetchUserWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 4)));
        // The id here is 1000 + 5 = 1005, which WorkerFactoryProvider.get maps back to
        // GeoJsonSyncWorkerFactory.
        builder.put("com.solrolio.worker.GeoJsonSyncWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 5)));
        builder.put("com.solrolio.worker.PunchSyncWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 6)));
        builder.put("com.solrolio.worker.geofence.GeofenceCheckWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 7)));
        builder.put("com.solrolio.worker.geofence.LocationReminderWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 8)));
        builder.put("com.solrolio.worker.geofence.SystemGeofenceEventWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 9)));
        builder.put("com.solrolio.worker.geofence.SystemGeofenceRefreshWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 10)));
        builder.put("com.solrolio.worker.UpdateAppsFlyerMetaDataWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 11)));
        builder.put("com.solrolio.worker.UpdateFCMTokenWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 12)));
        // The last id, 1000 + 13 = 1013, is the highest one the switch in WorkerFactoryProvider
        // accepts.
        builder.put("com.solrolio.worker.UpdateUserWorker",
                SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 13)));
        // Each call starts a new builder, so a caller holding one map keeps its cached factories,
        // while a later call gets new ones.
        return builder.build();
    }

    /**
     * androidx.hilt's worker factory over workerFactories: it makes each mapped worker through its
     * factory and returns null for the others, which WorkManager then makes itself.
     */
    default HiltWorkerFactory hiltWorkerFactory() {
        // workerFactories() runs on each call, so two HiltWorkerFactory instances built here never
        // share factory instances.
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
    }

    /**
     * Makes the worker factory with the given id. The factories take an AppComponent
     * SwitchingProvider and read only its owner; ids from WORKER_FACTORIES on are not bindings of
     * AppComponent's own switch.
     */
    final class WorkerFactoryProvider
            implements dagger.internal.Provider<WorkerAssistedFactory<? extends ListenableWorker>> {

        /**
         * Base of this provider's ids. The switch below covers base + 0 through base + 13; for
         * example, 1013 selects UpdateUserWorkerFactory.
         */
        public static final int WORKER_FACTORIES = 1000;

        /**
         * The component handed on to each factory through a SwitchingProvider, from which the
         * factory reads the worker's dependencies.
         */
        public final AppComponent owner;

        /**
         * Chooses the factory in get() and is also passed on, unchanged, inside the
         * SwitchingProvider.
         */
        public final int id;

        public WorkerFactoryProvider(AppComponent owner, int id) {
            this.owner = owner;
            this.id = id;
        }

        @Override
        public WorkerAssistedFactory<? extends ListenableWorker> get() {
            // Each call makes a new factory. Within one workerFactories map, the SingleCheck
            // wrapper means this runs at most once per entry in practice.
            switch (id) {
                case WORKER_FACTORIES + 0:
                    // The SwitchingProvider carries the same owner and id; the worker factories
                    // read only its owner.
                    return new AutoClockInOutWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 1:
                    return new FetchAppConfigsWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 2:
                    return new FetchCompanyEmployeesWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 3:
                    return new FetchProfileWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 4:
                    return new FetchUserWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 5:
                    return new GeoJsonSyncWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 6:
                    return new PunchSyncWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 7:
                    return new GeofenceCheckWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 8:
                    return new LocationReminderWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 9:
                    return new SystemGeofenceEventWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 10:
                    return new SystemGeofenceRefreshWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 11:
                    return new UpdateAppsFlyerMetaDataWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 12:
                    return new UpdateFCMTokenWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                case WORKER_FACTORIES + 13:
                    return new UpdateUserWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
                default:
                    // An id outside 1000–1013, such as new WorkerFactoryProvider(c, 1014).get(),
                    // throws an AssertionError carrying that id.
                    throw new AssertionError(id);
            }
        }
    }
}
