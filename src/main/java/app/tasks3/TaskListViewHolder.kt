package app.tasks3

import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskSwipeBinding

/**
 * Each callback is invoked with a Task by the relay lambdas in this package.
 */
class TaskListViewHolder(
    val binding: TaskSwipeBinding,
    val onTaskClicked: ReasonSelectionListener,
    val onTaskCheckClicked: OtherTextHandler,
    val onEditTaskClicked: BackClickHandler,
    val onDeleteTaskClicked: NextClickHandler
) : RecyclerView.ViewHolder(binding.root) {

}
