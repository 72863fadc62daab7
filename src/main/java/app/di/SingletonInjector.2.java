package app.di;

import app.core.PermissionRequester;
import app.receiver.AlarmReceiver;
import app.receiver.AlarmReceiverInjector;
import app.receiver.AppUpdateInjector;
import app.receiver.DeviceBootInjector;
import app.receiver.DeviceBootReceiver;
import app.receiver.DeviceIdleModeChangedBroadcastReceiver;
import app.receiver.NetworkStateInjector;
import app.receiver.RebootDeviceInjector;
import app.receiver.ScheduleReceiverInjector;
import app.receiver.StopTrackingInjector;

import com.solrolio.receiver.AppUpdateReceiver;
import com.solrolio.receiver.NetworkStateBroadcastReceiver;
import com.solrolio.receiver.RebootDeviceBroadcastReceiver;
import com.solrolio.receiver.StopTrackingBroadcastReceiver;

/**
 * The parts of SingletonInjector (SingletonInjector.java) whose receivers and worker are not in the
 * build yet (left out: it waits for their classes). As a class compiles, its part moves into
 * SingletonInjector.java: a receiver's injector joins the extends list with its inject method; the
 * worker joins with its put line in workerFactories and its case in WorkerFactoryProvider.
 */
public interface SingletonInjector extends
        AppUpdateInjector,
        NetworkStateInjector,
        RebootDeviceInjector,
        StopTrackingInjector,
        AlarmReceiverInjector,
        DeviceBootInjector,
        ScheduleReceiverInjector {

    @Override
    default void injectAppUpdateReceiver(AppUpdateReceiver receiver) {
        AppComponent c = (AppComponent) this;
        receiver.appPreferences = c.appPreferences.get();
    }

    @Override
    default void injectNetworkStateReceiver(NetworkStateBroadcastReceiver receiver) {
        AppComponent c = (AppComponent) this;
        receiver.networkStateProvider = c.networkStateProvider.get();
    }

    @Override
    default void injectRebootDeviceReceiver(RebootDeviceBroadcastReceiver receiver) {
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

    /**
     * AlarmReceiver is not written yet: its injected fields are set here once it is.
     */
    @Override
    default void injectAlarmReceiver(AlarmReceiver receiver) {
    }

    /**
     * DeviceBootReceiver is not written yet: its injected fields are set here once it is.
     */
    @Override
    default void injectDeviceBootReceiver(DeviceBootReceiver receiver) {
    }

    /**
     * DeviceIdleModeChangedBroadcastReceiver is not written yet: its injected fields are set here once it is.
     */
    @Override
    default void injectScheduleReceiver(DeviceIdleModeChangedBroadcastReceiver receiver) {
    }

    /**
     * workerFactories: the put line of the worker not in the build yet.
     *
     * <pre>
     * builder.put("com.solrolio.worker.UpdateAppsFlyerMetaDataWorker",
     *         SingleCheck.provider(new WorkerFactoryProvider(c, WorkerFactoryProvider.WORKER_FACTORIES + 11)));
     * </pre>
     * WorkerFactoryProvider: its case.
     * <pre>
     * case WORKER_FACTORIES + 11:
     *     return new UpdateAppsFlyerMetaDataWorkerFactory(new AppComponent.SwitchingProvider<>(owner, id));
     * </pre>
     */
}
