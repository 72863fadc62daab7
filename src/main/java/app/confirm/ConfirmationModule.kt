/*
 * Static factory functions that build a new logout view model, a `DeleteClockInConfirmation` and a
 * `ConfirmLocation` on each call, all from arguments the caller supplies.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.confirm.dialog.DeleteClockInConfirmation
import app.di.DependencyFactory
import app.location.ConfirmLocation
import app.preferences.flow.AppPreferences
import geo.GeoUtils

object ConfirmationModule : DependencyFactory {

    @JvmStatic
    fun provideSpanViewModel(spanPropertiesBuilder: SpanPropertiesFactory, resources: Resources) = ConfirmUserLogoutViewModel(spanPropertiesBuilder, resources)

    /**
     * The `SavedStateHandle` passed in becomes the source of whatever arguments the confirmation
     * reads.
     */
    @JvmStatic
    fun provideRoleChangeController(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ) = DeleteClockInConfirmation(spanPropertiesBuilder, resources, savedStateHandle)

    @JvmStatic
    fun provideLocationUseCase(
        appPreferences: AppPreferences,
        geoHelper: GeoUtils
    ) = ConfirmLocation(appPreferences, geoHelper)
}
