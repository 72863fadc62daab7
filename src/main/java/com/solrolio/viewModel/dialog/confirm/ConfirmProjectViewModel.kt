/*
 * Backs a confirmation dialog for moving a project to a new status. Construction reads a project
 * id and a target ProjectStatus from the saved state, then picks the title and message resource
 * ids for that status. savedArgs passes both values back under new keys. The message text comes
 * from projectMessage and is computed once.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import com.solrolio.R
import com.solrolio.enums.ProjectStatus
import args.ProjectArgs
import dialog.SpanDialogViewModel
import java.io.Serializable

class ConfirmProjectViewModel(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : SpanDialogViewModel(spanPropertiesBuilder = spanPropertiesBuilder) {
    // Reads the required navigation arguments from the saved state.
    private val args: ProjectArgs = run {
        // Each argument is checked for presence first and then for null, so a missing key and a
        // stored null give different error messages.
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("projectStatusAsking")) {
            throw IllegalArgumentException("Required argument \"projectStatusAsking\" is missing and does not have an android:defaultValue")
        }
        // Runtime check that ProjectStatus can be stored in a Bundle. If it implements neither
        // Parcelable nor Serializable, construction fails with UnsupportedOperationException
        // before the value is read.
        if (!Parcelable::class.java.isAssignableFrom(ProjectStatus::class.java) &&
            !Serializable::class.java.isAssignableFrom(ProjectStatus::class.java)
        ) {
            throw UnsupportedOperationException(
                ProjectStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val projectStatusAsking = savedStateHandle.get<ProjectStatus>("projectStatusAsking")
            ?: throw IllegalArgumentException("Argument \"projectStatusAsking\" is marked as non-null but was passed a null value")
        ProjectArgs(
            projectId = projectId,
            projectStatusAsking = projectStatusAsking
        )
    }

    val titleRes = MutableLiveData<Int>()
    val messageRes = MutableLiveData<Int>()

    /**
     * This init block must stay below the args initializer, because class bodies initialize in
     * order; above it, args would still be uninitialized here.
     */
    init {
        // Only COMPLETED, ARCHIVED and ADDED set the resource ids; any other status leaves
        // titleRes and messageRes unset, so their observers receive nothing.
        when (args.projectStatusAsking) {
            ProjectStatus.COMPLETED -> {
                titleRes.value = R.string.dialog_title_complete_project
                messageRes.value = R.string.dialog_message_complete_project
            }

            ProjectStatus.ARCHIVED -> {
                titleRes.value = R.string.dialog_title_archive_project
                messageRes.value = R.string.dialog_message_archive_project
            }

            ProjectStatus.ADDED -> {
                titleRes.value = R.string.dialog_title_move_to_active_project
                messageRes.value = R.string.dialog_message_move_to_active_project
            }

            else -> {}
        }
    }

    override fun dialogKey(): String = "confirm.complete.project"

    /**
     * It is declared after init, but it is lazy, so projectMessage runs only at the first
     * buildMessage call.
     */
    private val message: Lazy<String> = lazy { projectMessage(resources) }

    /**
     * The keys project_id and project_status differ from the incoming projectId and
     * projectStatusAsking.
     */
    override fun savedArgs(): Bundle? = bundleOf(
        "project_id" to args.projectId,
        "project_status" to args.projectStatusAsking
    )

    override fun buildMessage(): String = message.value
}
