/*
 * Click listener that ignores the clicked view and hands its bound task to onTaskEditClicked.
 */
package app.tasks3

import android.view.View
import com.solrolio.entity.task.Task

class TaskEditLambda(
    val owner: TaskViewHolder,
    val task: Task
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.onTaskEditClicked(task)
    }
}
