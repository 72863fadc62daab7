/*
 * Provider functions that build the clock-in view model, a CameraState from a Context, and a
 * ProjectApi created through the given component. The first two construct a new object on every
 * call.
 */
package clockin

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.clockin.PreferencesHolder
import app.camera.CameraState
import app.api.ProjectApi
import dagger.internal.Preconditions
import app.network.ApplicationComponent
import analytics.AnalyticsSource

object ClockInModule : AnalyticsSource {

    fun provideClockInViewModel(savedStateHandle: SavedStateHandle,clockInMethodBuilder: PreferencesHolder ): ClockInMethodViewModel {
        return ClockInMethodViewModel(
            savedStateHandle,
            clockInMethodBuilder
        )
    }

    fun provideContextService(context: Context): CameraState {
        return CameraState(context)
    }

    /**
     * Passes ProjectApi's Java class to create, and apply hands back that same object after the
     * null check.
     */
    fun provideApiService(retrofit: ApplicationComponent): ProjectApi {
        // Every created ProjectApi instance is checked for null, as Dagger checks what a
        // provides method returns.
        return retrofit.create(ProjectApi::class.java).apply { 
            Preconditions.checkNotNullFromProvides(this)
        }
    }
}
