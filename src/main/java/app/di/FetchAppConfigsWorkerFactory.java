/*
 * Builds a FetchAppConfigsWorker for WorkManager on each create call. It passes the context and
 * parameters through and takes the configs repository, event bus, preferences and network-state
 * provider from the app component, reached through the owner field of the switching provider it
 * was given.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.FetchAppConfigsWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class FetchAppConfigsWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public FetchAppConfigsWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new FetchAppConfigsWorker(appContext, params, l.configsRepository.get(), l.eventBus.get(),
        l.appPreferences.get(), l.networkStateProvider.get());
  }
}
