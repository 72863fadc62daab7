/*
 * Confirmation dialog view model for deleting a project identified by ID. It reads the required
 * "projectId" string from navigation state during construction and returns it in the result Bundle
 * under "project_id". Here the localized message is the span title and the constant string is the
 * span key.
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
class DeleteProjectByIdConfirmation @Inject constructor(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : SpanPropertiesFormViewModel(spanPropertiesBuilder) {
    override fun getSpanTitle(): String = message
    private val message: String by lazy { resources.getString(R.string.delete_project_message) }
    override fun getSpanKey(): String = "delete.project.confirmation"

    // Reads the required, non-null "projectId" navigation argument
    private val args: DeleteProjectDialogArgs = run {
        // Runs in the property initializer, so a missing ID makes creating the view model throw.
        if (!savedStateHandle.contains("projectId")) {
            throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
        }
        // An explicit null stored under the key gets past the contains check and is rejected here
        // instead.
        val projectId = savedStateHandle.get<String>("projectId")
            ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value")
        DeleteProjectDialogArgs(projectId)
    }
    override fun createArguments(): Bundle = createBundle(
        "project_id" to args.projectId
    )
}
