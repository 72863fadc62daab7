/*
 * Makes a SystemGeofenceRefreshWorker on each create call, handing it WorkManager's context and
 * parameters plus the project repository, system geofence manager, geo helper and location
 * provider. All four are read from the app component through component.owner when create runs.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.geofence.SystemGeofenceRefreshWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class SystemGeofenceRefreshWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public SystemGeofenceRefreshWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new SystemGeofenceRefreshWorker(appContext, params, l.projectRepository.get(), l.systemGeofenceManager.get(),
        l.geoHelper.get(), l.locationProvider.get());
  }
}
