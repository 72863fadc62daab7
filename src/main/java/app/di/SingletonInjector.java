package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * What the app component is to the receivers, the services and WorkManager; AppComponent
 * implements it.
 * <ul>
 *   <li>Receivers: Hilt's BroadcastReceiverComponentManager hands a receiver's base the app
 *       component, which the base casts to the receiver's injector. This interface extends the
 *       injectors of the receivers in the build and sets their fields from the app component's
 *       providers.</li>
 *   <li>Services: Hilt's ServiceComponentManager asks the app component for the service
 *       component's builder (ServiceComponentBuilderEntryPoint, served by ParentHolder) once both
 *       services compile.</li>
 *   <li>Workers: workerFactories maps each worker's class name to the provider of its factory
 *       (app/di/*WorkerFactory.java); hiltWorkerFactory is the WorkerFactory that SolroLioApp gives
 *       WorkManager. A worker without an entry is made by WorkManager's default factory.</li>
 * </ul>
 * SingletonInjector.2.java (left out) holds all of it; each receiver, service and worker moves here
 * as its class compiles.
 */
public interface SingletonInjector {

    /**
     * The worker factories by worker class name, new on each call (each factory reads the app
     * component's providers when it makes a worker).
     */
    default Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        MapBuilder<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> builder =
                MapBuilder.newMapBuilder(0);
        return builder.build();
    }

    /**
     * androidx.hilt's worker factory over workerFactories: it makes each mapped worker through its
     * factory and returns null for the others, which WorkManager then makes itself.
     */
    default HiltWorkerFactory hiltWorkerFactory() {
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
    }
}
