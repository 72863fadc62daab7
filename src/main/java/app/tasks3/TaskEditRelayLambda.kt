/*
 * Sends each task it receives to the owning holder's onEditTaskClicked callback.
 */
package app.tasks3

import com.solrolio.entity.task.Task

class TaskEditRelayLambda(
    val owner: TaskListViewHolder
) : (Task) -> Unit {

    override fun invoke(task: Task) {
        val callback = owner.onEditTaskClicked
        callback.invoke(task)
    }
}
