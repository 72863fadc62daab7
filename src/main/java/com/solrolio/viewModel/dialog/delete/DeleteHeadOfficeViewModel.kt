/*
 * Reads a required projectId string at construction and keeps it in a ProjectRef. A missing or
 * null value throws IllegalArgumentException at construction. The message is a string resource
 * loaded lazily on first access. buildArguments returns the id in a Bundle under "project_id"
 * along with a fixed confirmation key.
 */
package com.solrolio.viewModel.dialog.delete

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import args.ProjectRef
import base.DeleteDialogViewModel
import com.solrolio.R
import app.clockin.SpanPropertiesFactory

class DeleteHeadOfficeViewModel(
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory
) : DeleteDialogViewModel(spanPropertiesBuilder) {

    private val projectRef: ProjectRef

    init {
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        projectRef = ProjectRef(projectId)
    }

    override val message: String by lazy {
        resources.getString(R.string.dialog_message_span_delete_head_office)
    }

    override val confirmationKey: String
        get() = "delete.project.confirmation"

    /**
     * The id checked in init is returned unchanged, so the Bundle always holds a non-null
     * "project_id" string.
     */
    override fun buildArguments(): Bundle {
        return bundleOf(Pair("project_id", projectRef.projectId))
    }
}
