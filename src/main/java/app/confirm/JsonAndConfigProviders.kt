/*
 * Holds static factories for JSON settings and several view models, and also acts as a provider
 * that returns the library's shared remote-config instance. Most factories only forward their
 * parameters to a constructor. The Json factory starts from the default settings and changes two
 * of them, which shapes every payload encoded or decoded with it.
 */
package app.confirm

import dagger.internal.Preconditions
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.confirm.dialog.DeleteProjectConfirmation
import app.media.capture.PermissionListItemProvider
import app.media.capture.ResourcesHolder
import app.permission.checklist.ProjectPermissionChecklistViewModel
import app.repeat.days.DayPickerViewModel
import com.google.firebase.perf.config.RemoteConfigManager
import kotlinx.serialization.json.Json
import dagger.internal.Provider

object JsonAndConfigProviders : Provider<RemoteConfigManager> {

    @JvmStatic
    fun createJsonConfiguration(): Json {
        // Copies Json.Default and changes two settings. Properties whose value equals their
        // declared default are left out when encoding, and polymorphic classes are told apart by a
        // "kind" field instead of the default discriminator name.
        return Json(Json.Default) {
            encodeDefaults = false
            classDiscriminator = "kind"
        }
    }

    /**
     * Hands the resources holder to the day picker as its source of days, together with the saved
     * state.
     */
    @JvmStatic
    fun createSavedStateFeatureHelper(
        resourcesHolder: ResourcesHolder,
        owner: SavedStateHandle,
    ): DayPickerViewModel {
        return DayPickerViewModel(
            dayListProvider = resourcesHolder,
            savedStateHandle = owner,
        )
    }

    /**
     * DeleteTaskViewModel reads "taskId" from this handle while it is constructed, so this call
     * throws if the argument is missing or null.
     */
    @JvmStatic
    fun createDeleteTaskViewModel(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
        owner: SavedStateHandle
    ): DeleteTaskViewModel {
        return DeleteTaskViewModel(spanPropertiesBuilder, resources, owner)
    }

    /**
     * Returns a DeleteProjectConfirmation; the return type is inferred from the expression body.
     */
    @JvmStatic
    fun createDeleteTaskTitleHelper(
        spanPropertiesBuilder: SpanPropertiesFactory,
        resources: Resources,
    ) = DeleteProjectConfirmation(spanPropertiesBuilder, resources)

    /**
     * Builds the project permission checklist from the saved state and the item provider.
     */
    @JvmStatic
    fun createSavedStateSpanHelper(
        owner: SavedStateHandle,
        permissionListItemProvider: PermissionListItemProvider,
    ): ProjectPermissionChecklistViewModel {
        return ProjectPermissionChecklistViewModel(
            savedStateHandle = owner,
            projectPermissionListItemProvider = permissionListItemProvider,
        )
    }

    /**
     * Returns the library's shared instance after checking it is not null.
     */
    override fun get(): RemoteConfigManager {
        val instance = RemoteConfigManager.getInstance()
        Preconditions.checkNotNullFromProvides(instance)
        return instance
    }

}
