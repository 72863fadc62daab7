package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DateTimeHelper;

import com.solrolio.worker.geofence.AutoClockInOutWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new worker per call with fifteen dependencies. Their order must match the worker's
 * constructor exactly.
 */
public final class AutoClockInOutWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public AutoClockInOutWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    // The GeoJSON cache comes from a static helper, so it is evaluated per worker rather than held
    // in a provider.
    // The arguments follow AutoClockInOutWorker's constructor: geocoding converter, offline punch
    // helper and address formatter after the three repositories, the date helper last (made per
    // worker over the app's resources).
    return new AutoClockInOutWorker(appContext, params, l.projectRepository.get(), l.userRepository.get(),
        l.punchRepository.get(), l.geocodingConverter.get(), l.offlinePunchDataHelper.get(),
        l.geoAddressUtils.get(), l.appPreferences.get(), l.appStateProvider.get(), l.eventBus.get(),
        l.networkStateProvider.get(), AppComponent.createGeoJsonCache(l), l.json.get(),
        new DateTimeHelper(l.application.getResources()));
  }
}
