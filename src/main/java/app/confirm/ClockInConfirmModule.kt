/*
 * Static factory functions that each build one object from the arguments the caller passes in,
 * with no caching, so every call returns a new instance. The returned type is set only by each
 * body: `provideClockInController` builds a `DeleteProjectByIdConfirmation`, and
 * `provideClockInPreferences` builds a `CompanyInviteChecker`.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.camera.CompanyInviteChecker
import app.clockin.SpanPropertiesFactory
import app.confirm.dialog.DeleteProjectByIdConfirmation
import app.core.IntentFactory
import app.di.DependencyFactory
import app.domain.ClockInUseCase
import app.preferences.flow.AppPreferences

object ClockInConfirmModule : DependencyFactory {

    @JvmStatic
    fun provideClockInSpanViewModel(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources
    ) = ConfirmSpanViewModel(spanPropertiesBuilder, resources)

    @JvmStatic
    fun provideClockInController(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ) = DeleteProjectByIdConfirmation(spanPropertiesBuilder, resources, savedStateHandle)

    @JvmStatic
    fun provideClockInUseCase(
        intentFactory: IntentFactory
    ) = ClockInUseCase(intentFactory)

    @JvmStatic
    fun provideClockInPreferences(
        appPreferences: AppPreferences
    ) = CompanyInviteChecker(appPreferences)
}
