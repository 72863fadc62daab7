/*
 * Confirmation dialog for deleting a task. It requires a non-null taskId argument, keeps it in a
 * TaskIdHolder and returns it under "task.id" in the result bundle. The body text is computed
 * lazily by a message provider that is given this instance.
 */
package com.solrolio.viewModel.dialog.confirm

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.clockin.SpanPropertiesFactory
import dc.TaskIdHolder
import dialog.SpanDialogViewModel
import zh.DeleteTaskMessageProvider

class ConfirmDeleteTaskViewModel(
    val resources: Resources,
    savedStateHandle: SavedStateHandle,
    spanPropertiesBuilder: SpanPropertiesFactory,
) : SpanDialogViewModel(spanPropertiesBuilder) {

    override val bodyText by lazy(DeleteTaskMessageProvider(this))

    val taskKey: TaskIdHolder

    init {
        // A missing key and a null value throw IllegalArgumentException with different messages.
        if (!savedStateHandle.contains("taskId")) {
            throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
        }
        val taskId: String = savedStateHandle.get<String>("taskId")
            ?: throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value")
        taskKey = TaskIdHolder(taskId)
    }

    override fun getDialogTag(): String {
        return "confirm.delete.task"
    }

    override fun buildArguments(): Bundle {
        return bundleOf(
            "task.id" to taskKey.taskId
        )
    }
}
