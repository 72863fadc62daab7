package app.di;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import app.receiver.ComponentReceiverInjector;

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
public interface SingletonInjector extends
        // Receivers with no injected fields: their bases only cast the component to these types.
        ComponentReceiverInjector {

    /**
     * The worker factories by worker class name, new on each call: each provider makes its factory
     * once, and the factory reads the app component's providers when it makes a worker.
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

    /**
     * Makes the worker factory with the given id. The factories take an AppComponent
     * SwitchingProvider and read only its owner; ids from WORKER_FACTORIES on are not bindings of
     * AppComponent's own switch.
     */
    final class WorkerFactoryProvider
            implements dagger.internal.Provider<WorkerAssistedFactory<? extends ListenableWorker>> {

        public static final int WORKER_FACTORIES = 1000;

        public final AppComponent owner;

        public final int id;

        public WorkerFactoryProvider(AppComponent owner, int id) {
            this.owner = owner;
            this.id = id;
        }

        @Override
        public WorkerAssistedFactory<? extends ListenableWorker> get() {
            switch (id) {
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
