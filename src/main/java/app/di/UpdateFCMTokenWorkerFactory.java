/*
 * Builds an UpdateFCMTokenWorker on each create call from WorkManager's context and parameters
 * plus the auth repository and request builder, both taken from the app component through
 * component.owner. The factory holds no state besides that switching provider.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.UpdateFCMTokenWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class UpdateFCMTokenWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public UpdateFCMTokenWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new UpdateFCMTokenWorker(appContext, params, l.authRepository.get(),
        l.requestBuilder.get());
  }
}
