/*
 * Supplies two bindings to Hilt's singleton component: a ParameterProxy made as an empty anonymous
 * subclass, and a PreviousViewModel built from the injected FirebaseSettings.
 */
package analytics.di

import analytics.AnalyticsEngine
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import logging.PreviousViewModel
import preferences.FirebaseSettings
import tracking.ParameterProxy

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    /**
     * This method has no scope annotation, so each injection request gets a new anonymous
     * instance.
     */
    @Provides
    fun provideTracker(analyticsEngine: AnalyticsEngine): ParameterProxy {
        return object : ParameterProxy() {
        }
    }

    @Provides
    fun provideLogger(appPreferences: FirebaseSettings): PreviousViewModel {
        return PreviousViewModel(appPreferences)
    }
}
