package app.tasks3

import com.solrolio.entity.task.Task
import com.solrolio.view.customView.totalTimeBudgetCardView.TotalTimeAndCostCardView

// Shared body: kind 0 forwards a task check click, any other kind forwards an info icon click
class TaskOrInfoClickLambda(
    val target: Any,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 0 requires a non-null Task and a TaskListViewHolder; otherwise the cast throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val task = value as Task
                val holder = target as TaskListViewHolder
                holder.onTaskCheckClicked.invoke(task)
            }

            else -> {
                // The value is ignored for the info icon callback.
                val owner = target as TotalTimeAndCostCardView
                owner.onInfoIconClicked.invoke()
            }
        }
    }
}
