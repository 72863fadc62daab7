/*
 * Produces a FetchProfileWorker on each create call from the given context and parameters plus
 * four app-component dependencies: the user repository, preferences, worker helper and event bus.
 * Each is fetched through its provider at the moment the worker is made.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.FetchProfileWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class FetchProfileWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public FetchProfileWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new FetchProfileWorker(appContext, params, l.userRepository.get(), l.appPreferences.get(),
        l.workerHelper.get(), l.eventBus.get());
  }
}
