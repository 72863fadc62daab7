package app.tasks3

import app.clockin5.ClockInMainViewModel
import com.solrolio.entity.task.Task

// Shared body: kind 0 forwards a task click, any other kind reacts to a confirmation result
class DispatchLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * A null value or a mismatched target type throws ClassCastException or NullPointerException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val task = value as Task
                val holder = target as TaskListViewHolder
                holder.onTaskClicked.invoke(task)
            }

            else -> {
                val accepted = value as Boolean
                // A false result does nothing; only acceptance reaches the view model.
                if (accepted) {
                    val vm = target as ClockInMainViewModel
                    vm.onResultAccepted()
                }
            }
        }
    }
}
