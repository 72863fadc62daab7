package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.FetchUserWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new worker per call with twelve dependencies, seven of them alarm helpers.
 */
public final class FetchUserWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public FetchUserWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // Every alarm helper is fetched here, so all are resolved before the worker runs.
    // In FetchUserWorker's constructor order: the tracking-window helper follows the
    // outside-schedule one, and no plain alarm helper is taken.
    return new FetchUserWorker(appContext, params, l.userRepository.get(), l.appPreferences.get(),
        l.workerHelper.get(), l.localGeofenceOutsideScheduleAlarmHelper.get(),
        l.locationTrackingAlarmHelper.get(), l.geoJsonSyncAlarmHelper.get(),
        l.systemGeofenceRefreshAlarmHelper.get(), l.dozeModeCheckAlarmHelper.get(),
        l.fetchAppConfigAlarmHelper.get(), l.fetchUserAlarmHelper.get());
  }
}
