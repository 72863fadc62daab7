/*
 * Static factory functions for the pay-period confirmation flow. Each call builds a new object
 * from the caller's arguments, and the returned types are set only by each body. For example,
 * `providePayPeriodUseCase` returns a `BackgroundLocationViewModel`, and
 * `providePayPeriodPreferences` returns a `PhotoCompressor`.
 */
package app.confirm

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.camera.PhotoCompressor
import app.clockin.SpanPropertiesFactory
import app.confirm.dialog.DeleteProjectIdConfirmation
import app.di.DependencyFactory
import app.domain.BackgroundLocationViewModel
import app.preferences.flow.AppPreferences

object PayPeriodConfirmModule : DependencyFactory {

    @JvmStatic
    fun providePayPeriodViewModel(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ) = PayPeriodConfirmViewModel(spanPropertiesBuilder, resources, savedStateHandle)

    @JvmStatic
    fun providePayPeriodController(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ) = DeleteProjectIdConfirmation(spanPropertiesBuilder, resources, savedStateHandle)

    @JvmStatic
    fun providePayPeriodUseCase(appPreferences: AppPreferences) = BackgroundLocationViewModel(appPreferences)

    @JvmStatic
    fun providePayPeriodPreferences(context: Context) = PhotoCompressor(context)
}
