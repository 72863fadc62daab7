package clockin

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.clockin.PreferencesHolder
import app.camera.CameraState
import app.api.ProjectApi
import app.punch.AnalyticsHelper
import app.network.ApplicationComponent
import analytics.AnalyticsSource

object ClockInModule : AnalyticsSource {

    /**
     * Each call returns a new view model; nothing is cached here.
     */
    fun provideClockInViewModel(savedStateHandle: SavedStateHandle,clockInMethodBuilder: PreferencesHolder ): ClockInMethodViewModel {
        return ClockInMethodViewModel(
            savedStateHandle,
            clockInMethodBuilder
        )
    }

    fun provideContextService(context: Context): CameraState {
        return CameraState(context)
    }

    fun provideApiService(retrofit: ApplicationComponent): ProjectApi {
        // Every created ProjectApi instance is registered with AnalyticsHelper, so each call adds
        // one more registration.
        return retrofit.create(ProjectApi::class.java).apply { 
            AnalyticsHelper.register(this)
        }
    }
}
