/*
 * Builds an UpdateAppsFlyerMetaDataWorker on each create call from the given context and
 * parameters, the company repository and the request builder. Both dependencies are fetched from
 * the app component that the switching provider's owner field points to at that moment.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.UpdateAppsFlyerMetaDataWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class UpdateAppsFlyerMetaDataWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public UpdateAppsFlyerMetaDataWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new UpdateAppsFlyerMetaDataWorker(appContext, params, l.companyRepository.get(),
        l.requestBuilder.get());
  }
}
