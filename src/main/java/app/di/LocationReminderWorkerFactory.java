/*
 * Builds LocationReminderWorker instances for androidx.hilt's worker factory. The context and
 * parameters pass through, and the remaining arguments are read from the owning AppComponent's
 * providers on each create call.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.geofence.LocationReminderWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new location reminder worker per call from the app component's providers.
 */
public final class LocationReminderWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public LocationReminderWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // networkStateProvider is the same binding the punch-sync and geofence-check factories pass to
    // their workers.
    return new LocationReminderWorker(appContext, params, l.projectRepository.get(), l.notificationRepository.get(),
        l.requestBuilder.get(), l.networkStateProvider.get());
  }
}
