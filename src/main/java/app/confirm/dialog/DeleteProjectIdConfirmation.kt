/*
 * Confirmation dialog view model for deleting a project by ID that differs from
 * DeleteProjectByIdConfirmation only in its message resource. The localized message is the span
 * title and the constant string is the span key. The validated "projectId" argument is passed back
 * in the result Bundle.
 */
package app.confirm.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.bundle.BundleFactory.createBundle
import app.clockin.SpanPropertiesFactory
import app.dialogs.args.DeleteProjectDialogArgs
import app.onboarding3.SpanPropertiesFormViewModel
import com.solrolio.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteProjectIdConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanTitle(): String = message
    private val message: String by lazy { resources.getString(R.string.list2_action_delete_project) }
    override fun getSpanKey(): String = "delete.project.confirmation"

    // Reads the required, non-null "projectId" navigation argument
    private val args: DeleteProjectDialogArgs = run {
        // Evaluated in the property initializer, so a missing "projectId" throws while the view
        // model is being constructed, before any span call.
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        // Rejects a key that exists but holds null.
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        DeleteProjectDialogArgs(projectId)
    }
    override fun createArguments(): Bundle = createBundle(
        "project_id" to args.projectId
    )
}
