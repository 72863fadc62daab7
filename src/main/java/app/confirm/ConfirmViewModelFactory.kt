/*
 * Singleton of @JvmStatic provider functions for the pay plan confirm dialog and related helpers.
 * Each function wires its injected dependencies straight into a constructor, and every call
 * returns a new instance; the object holds no state. The pay plan view model and
 * DeletePunchConfirmation take the same three inputs. The other providers take a SavedStateHandle,
 * preferences, a repository with helpers, or nothing.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsSource
import app.camera.ClockInService
import app.clockin.ZenmeBexFactory
import app.clockin.OfflinePunchDataBuilder
import app.clockin.SpanPropertiesFactory
import app.confirm.dialog.DeletePunchConfirmation
import app.core.DateTimeHelper
import app.media.capture.ConstantsHolder
import app.offline.OfflineBundle
import app.preferences.flow.AppPreferences
import app.sync2.ProjectRepository
import app.state.StateHelper

object ConfirmViewModelFactory: AnalyticsSource {

    @JvmStatic
    fun providePayPlanViewModel(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ): ConfirmPayPlanViewModel {
        return ConfirmPayPlanViewModel(spanPropertiesBuilder, resources, savedStateHandle)
    }

    /**
     * Builds a DeletePunchConfirmation from the same dependencies as the pay plan view model.
     */
    @JvmStatic
    fun providePayPlanHelper(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        savedStateHandle: SavedStateHandle
    ): DeletePunchConfirmation {
        return DeletePunchConfirmation(spanPropertiesBuilder, resources, savedStateHandle)
    }

    /**
     * Hands the given SavedStateHandle straight to the StateHelper constructor.
     */
    @JvmStatic
    fun provideHelperWithState(savedStateHandle: SavedStateHandle): StateHelper {
        return StateHelper(savedStateHandle)
    }

    /**
     * Passes the factory and the preferences to OfflineBundle in that order.
     */
    @JvmStatic
    fun provideOfflineBundle(
        zenmeBexFactory: ZenmeBexFactory,
        appPreferences: AppPreferences
    ): OfflineBundle {
        return OfflineBundle(zenmeBexFactory, appPreferences)
    }

    /**
     * Takes no dependencies; every call yields a fresh ConstantsHolder.
     */
    @JvmStatic
    fun provideEmptyMapper(): ConstantsHolder {
        return ConstantsHolder()
    }

    /**
     * dateTimeUtils becomes the third constructor argument, after the repository and the punch
     * data builder.
     */
    @JvmStatic
    fun provideProjectPunchData(
        projectRepository: ProjectRepository,
        offlinePunchDataBuilder: OfflinePunchDataBuilder,
        dateTimeUtils: DateTimeHelper
    ): ClockInService {
        return ClockInService(
            projectRepository,
            offlinePunchDataBuilder,
            dateTimeUtils
        )
    }
}
