package com.solrolio

import app.di.AppComponent
import app.di.AppContext
import app.di.SingletonInjector
import androidx.work.Configuration
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import io.branch.referral.Branch

/**
 * The application: it owns the app component, from which every activity, fragment, view model and
 * worker of the program gets what it needs.
 */
class SolroLioApp : AppContext(), GeneratedComponentManager<Any>, Configuration.Provider {

    private val componentManager = ApplicationComponentManager { AppComponent(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // MainActivity opens a Branch session on each start, which needs the shared instance.
        Branch.getAutoInstance(this)
        // AppsFlyer hands the install's campaign data and deep links to the attribution manager's handlers.
        val appsFlyer = (generatedComponent() as AppComponent).appsFlyerManager.get()
        appsFlyer.appsFlyerInstance.init(System.getProperty("solrolio.appsflyer.key", ""), appsFlyer.conversionHandler, this)
        appsFlyer.appsFlyerInstance.subscribeForDeepLink(appsFlyer.deepLinkHandler)
        appsFlyer.appsFlyerInstance.start(this)
    }

    /**
     * WorkManager's configuration, read when WorkManager is first asked for (on-demand
     * initialization: the app declares no startup provider): its workers are made through the app
     * component's worker factories, so each gets its dependencies from the component.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory((generatedComponent() as SingletonInjector).hiltWorkerFactory())
            .build()
}
