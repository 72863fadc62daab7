/*
 * Makes a new FetchCompanyEmployeesWorker for each create call, handing over WorkManager's context
 * and parameters plus the user repository from the app component behind the switching provider's
 * owner. That owner is read when create runs, not at construction.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.FetchCompanyEmployeesWorker;
import androidx.hilt.work.WorkerAssistedFactory;

public final class FetchCompanyEmployeesWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public FetchCompanyEmployeesWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new FetchCompanyEmployeesWorker(appContext, params, l.userRepository.get());
  }
}
