package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.UpdateUserWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new worker per call. Six dependencies come from providers and one from an instance
 * method.
 */
public final class UpdateUserWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public UpdateUserWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // The connectivity helper is produced by a method on each call rather than fetched from a
    // provider.
    return new UpdateUserWorker(appContext, params, l.userRepository.get(), l.appPreferences.get(),
        l.eventBus.get(), l.userPermissionChecker.get(), l.locationAvailable.get(),
        l.createConnectivityHelper());
  }
}
