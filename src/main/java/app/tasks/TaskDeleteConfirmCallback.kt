/*
 * Acts on a confirm dialog's Boolean result: only when it is true does it read the "task.id" extra
 * from the bundle and hand it to ConfirmDeleteTaskHandler.
 */
package app.tasks

import android.os.Bundle
import app.ui.getExtraIfExist

class TaskDeleteConfirmCallback(
    private val viewModel: TaskListViewModel,
    private val bundle: Bundle?
) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        if (confirmed)
            bundle.getExtraIfExist("task.id", ConfirmDeleteTaskHandler(viewModel))
    }
}
