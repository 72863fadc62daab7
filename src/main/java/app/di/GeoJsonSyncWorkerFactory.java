package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DateTimeHelper;

import com.solrolio.worker.GeoJsonSyncWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Makes a new GeoJSON upload worker per call; the date helper is made per worker over the app's
 * resources, the rest comes from the app component's providers.
 */
public final class GeoJsonSyncWorkerFactory implements WorkerAssistedFactory {
  public final AppComponent.SwitchingProvider component;

  public GeoJsonSyncWorkerFactory(AppComponent.SwitchingProvider component) {
    this.component = component;
  }

  @Override
  public final ListenableWorker create(Context appContext, WorkerParameters params) {
    AppComponent l = component.owner;
    return new GeoJsonSyncWorker(appContext, params, l.geoRepository.get(), l.projectRepository.get(),
        l.json.get(), l.appPreferences.get(), l.networkStateProvider.get(),
        new DateTimeHelper(l.application.getResources()), l.clockHelper.get());
  }
}
