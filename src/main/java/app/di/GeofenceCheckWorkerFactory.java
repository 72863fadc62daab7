/*
 * Builds GeofenceCheckWorker instances for androidx.hilt's worker factory. WorkManager's context
 * and parameters pass straight through, and every other constructor argument is fetched with get()
 * from the owning AppComponent's providers each time create runs.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.geofence.GeofenceCheckWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new geofence check worker per call from the app component's providers.
 */
public final class GeofenceCheckWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public GeofenceCheckWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    // The SwitchingProvider serves here only as the way to reach the owning AppComponent, whose
    // fields supply the worker.
    AppComponent l = component.owner;
    return new GeofenceCheckWorker(appContext, params, l.punchRepository.get(), l.projectRepository.get(),
        l.locationProvider.get(), l.appPreferences.get(), l.geoHelper.get(), l.workerHelper.get(),
        l.workingScheduleHelper.get(), l.networkStateProvider.get(), l.dozeModeStateProvider.get(),
        l.eventBus.get(), l.appStateProvider.get(), l.projectFilterHelper.get());
  }
}
