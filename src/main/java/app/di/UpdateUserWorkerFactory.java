package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.PermissionRequester;

import com.solrolio.worker.UpdateUserWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new worker per call. Five dependencies come from providers and one is made per worker.
 */
public final class UpdateUserWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public UpdateUserWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // In UpdateUserWorker's constructor order. The permission requester is made per worker over the
    // app context, as the fragment component makes it for the screens.
    return new UpdateUserWorker(appContext, params, l.userRepository.get(), l.appPreferences.get(),
        l.eventBus.get(), l.locationManager.get(), new PermissionRequester(l.application),
        l.batteryOptimizationStateProvider.get());
  }
}
