/*
 * Builds PunchSyncWorker instances for androidx.hilt's worker factory. WorkManager's context and
 * parameters pass through, and the other arguments come from the owning AppComponent's providers
 * on every create call.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.PunchSyncWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new offline-punch sync worker per call from the app component's providers.
 */
public final class PunchSyncWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public PunchSyncWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // The punch and project repositories here are the same bindings that
    // GeofenceCheckWorkerFactory reads first for its worker.
    return new PunchSyncWorker(appContext, params, l.punchRepository.get(), l.projectRepository.get(),
        l.networkStateProvider.get(), l.json.get(), l.appStateProvider.get(), l.eventBus.get());
  }
}
