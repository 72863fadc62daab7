/*
 * Row holder for a swipeable task item, rooted at the binding's root view. It carries four task
 * callbacks: click, check, edit and delete.
 */
package app.tasks3

import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskSwipeBinding
import com.solrolio.entity.task.Task

class TaskListViewHolder(
    val binding: TaskSwipeBinding,
    val onTaskClicked: (Task) -> Unit,
    val onTaskCheckClicked: (Task) -> Unit,
    val onEditTaskClicked: (Task) -> Unit,
    val onDeleteTaskClicked: (Task) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

}
