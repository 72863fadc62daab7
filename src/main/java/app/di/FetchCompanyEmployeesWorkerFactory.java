package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.solrolio.worker.FetchCompanyEmployeesWorker;

/**
 * Makes a new worker per call. The user repository is its only injected dependency.
 */
public final class FetchCompanyEmployeesWorkerFactory implements d1.b_2 {
  public final AppComponent.SwitchingProvider component;

  public FetchCompanyEmployeesWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker a(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // The repository is resolved now, when the worker is made.
    return new FetchCompanyEmployeesWorker(appContext, params, l.userRepository.get());
  }
}
