/*
 * Creates a SystemGeofenceEventWorker on each create call from WorkManager's context and
 * parameters plus nine dependencies from the app component behind the switching provider's owner,
 * among them the project and punch repositories, the location provider, the activity data manager
 * and the clock helper. The factory caches none of them, so each worker gets whatever those
 * providers return at that moment.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.geofence.SystemGeofenceEventWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class SystemGeofenceEventWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public SystemGeofenceEventWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new SystemGeofenceEventWorker(appContext, params, l.projectRepository.get(), l.punchRepository.get(),
        l.locationProvider.get(), l.physicalActivityDataManager.get(), l.appPreferences.get(),
        l.workerHelper.get(), l.geoHelper.get(), l.projectFilterHelper.get(), l.clockHelper.get());
  }
}
