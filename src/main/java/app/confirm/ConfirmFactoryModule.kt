/*
 * Singleton of provider functions that build view models and helpers for the confirm dialogs from
 * injected dependencies. Each call constructs a new instance; nothing is cached or shared between
 * calls.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsSource
import app.camera.ResendCodeTimer
import app.clockin.SpanPropertiesFactory
import app.confirm.dialog.DeleteTravelTimeViewModel
import app.preferences.flow.AppPreferences

object ConfirmFactoryModule: AnalyticsSource {

    @JvmStatic
    fun provideCompleteProjectViewModel(spanPropertiesBuilder: SpanPropertiesFactory,
                                        resources: Resources,
                                        savedStateHandle: SavedStateHandle
    ): ConfirmCompleteProjectViewModel {
        return ConfirmCompleteProjectViewModel(spanPropertiesBuilder, resources, savedStateHandle)
    }

    /**
     * Builds a DeleteTravelTimeViewModel from the same three dependencies the project dialog
     * takes.
     */
    @JvmStatic
    fun provideCompleteProjectHelper(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ): DeleteTravelTimeViewModel {
        return DeleteTravelTimeViewModel(spanPropertiesBuilder, resources, savedStateHandle)
    }

    /**
     * The AppPreferences instance is passed unchanged into the ResendCodeTimer constructor.
     */
    @JvmStatic
    fun provideProjectPreferences(appPreferences: AppPreferences): ResendCodeTimer {
        return ResendCodeTimer(appPreferences)
    }
}
