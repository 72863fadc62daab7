/*
 * Click listener that ignores the view and sends its stored task to the holder's
 * onTaskCheckChanged.
 */
package app.tasks3

import android.view.View
import com.solrolio.entity.task.Task

class TaskCheckLambda(
    val owner: TaskViewHolder,
    val task: Task
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.onTaskCheckChanged(task)
    }
}
