/*
 * Groups static factory functions for dependency wiring. Each function takes its dependencies as
 * parameters and returns a new object built from them, so nothing is cached and each call gives a
 * fresh instance. @JvmStatic makes them callable from Java as plain static methods on the object.
 * Some function names differ from the types they return, so go by the return type when tracing
 * what gets built.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsCoordinator
import app.clockin.ServiceDependencies
import app.clockin.SpanPropertiesFactory
import app.crew.dialog.CrewDialogViewModel
import app.core.ImageFileHelper
import app.core.IntentFactory
import app.leaderboard.CrewAssignViewModel
import app.permission.checklist.PunchInPermissionChecklistViewModel
import app.preferences.flow.AppPreferences
import app.project.sorting.CrewSorter
import app.project.sorting.UserListSorter
import app.sync2.CrewApiDataSource
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.contract.TakeCameraPictureContract

object FeatureModuleProviders {

    /**
     * Passes the saved state and service dependencies through by name, with no extra setup.
     */
    @JvmStatic
    fun createPunchInPermissionChecklistViewModel(
        owner: SavedStateHandle,
        dependencies: ServiceDependencies,
    ): PunchInPermissionChecklistViewModel {
        return PunchInPermissionChecklistViewModel(
            owner = owner,
            dependencies = dependencies,
        )
    }

    /**
     * Despite its name, this builds a CrewAssignViewModel; the arguments are positional, so their
     * order must match that constructor's parameter order.
     */
    @JvmStatic
    fun createWorkingScheduleHelper(
        userRepository: UserRepository,
        userListSorter: UserListSorter,
        crewSorter: CrewSorter,
        appPreferences: AppPreferences,
        punchRepository: PunchRepository,
        crewApiDataSource: CrewApiDataSource,
        analyticsEngine: AnalyticsCoordinator,
        intentFactory: IntentFactory,
    ): CrewAssignViewModel {
        return CrewAssignViewModel(
            userRepository,
            userListSorter,
            crewSorter,
            appPreferences,
            punchRepository,
            crewApiDataSource,
            analyticsEngine,
            intentFactory
        )
    }

    /**
     * Returns a CrewDialogViewModel that reads its state from the given handle.
     */
    @JvmStatic
    fun createSavedStateHelper(
        owner: SavedStateHandle
    ): CrewDialogViewModel {
        return CrewDialogViewModel(
            owner = owner,
        )
    }

    /**
     * Wraps the image file helper in a camera-picture contract.
     */
    @JvmStatic
    fun createFileHelper(
        fileUtils: ImageFileHelper,
    ): TakeCameraPictureContract {
        return TakeCameraPictureContract(fileUtils)
    }

    /**
     * Builds the delete-photo confirmation view model from the span factory and resources.
     */
    @JvmStatic
    fun createDeletePhotoViewModel(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
    ): DeletePhotoViewModel {
        return DeletePhotoViewModel(spanPropertiesBuilder, resources)
    }

}
