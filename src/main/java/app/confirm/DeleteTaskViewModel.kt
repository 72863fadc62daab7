/*
 * Supplies the text and arguments for the delete-task confirmation. The task id is read from the
 * SavedStateHandle while the view model is built, so a missing or null id makes construction
 * throw. The span key is a lazily loaded localized string, and createArguments passes the same id
 * back out under a different key.
 */
package app.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import app.dialog.args.ConfirmDeleteTaskDialogArgs
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R

class DeleteTaskViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources,
    savedStateHandle: SavedStateHandle,
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    // The task id is a required, non-null navigation argument.
    private val taskArgs = run {
        // Checking contains first separates a key that was never passed from one that was passed
        // as null; each case gets its own IllegalArgumentException message.
        if (!savedStateHandle.contains("taskId")) {
            throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
        }
        val taskId = savedStateHandle.get<String>("taskId")
            ?: throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value")
        ConfirmDeleteTaskDialogArgs(taskId)
    }

    private val title by lazy { resources.getString(R.string.confirm_delete_task_description) }

    override fun getSpanKey() = title

    override fun getSpanTitle() = "confirm.delete.task"

    /**
     * The id read at construction is re-exported under "task.id" instead of the incoming "taskId"
     * key, so consumers of this Bundle must use the new name.
     */
    override fun createArguments(): Bundle {
        val taskId = taskArgs.taskId
        return bundleOf(
            "task.id" to taskId,
        )
    }

}
