/*
 * Shows a mixed list of header rows and task rows built from TaskItem values, diffed by
 * TaskItemDiffCallback. Headers use view type 0 and a BindingViewHolder; tasks use type 1 and a
 * TaskListViewHolder. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on these
 * numbers. Task rows draw through a swipe view, and bind sets that view's task and four callbacks.
 */
package app.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskSwipeBinding
import app.binding.TitleBinding
import app.task.diff.TaskItemDiffCallback
import app.tasks3.BindingViewHolder
import app.tasks3.DispatchLambda
import app.tasks3.TaskDeleteLambda
import app.tasks3.TaskEditRelayLambda
import app.tasks3.TaskListViewHolder
import app.tasks3.TaskOrInfoClickLambda
import com.solrolio.entity.task.Task
import com.solrolio.entity.task.TaskItem
import timber.log.Timber

class TaskItemAdapter(
    val onTaskClicked: (Task) -> Unit,
    val onTaskCheckClicked: (Task) -> Unit,
    val onEditTaskClicked: (Task) -> Unit,
    val onDeleteTaskClicked: (Task) -> Unit,
) : ListAdapter<TaskItem, RecyclerView.ViewHolder>(TaskItemDiffCallback()) {

    /**
     * As an expression with no else branch, this when compiles only while these two cover every
     * TaskItem subtype, so a new subtype must get a view type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is TaskItem.TaskListItem -> 1
            is TaskItem.TaskHeaderItem -> 0
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on getItemViewType having sent headers to a BindingViewHolder and task
        // items to a TaskListViewHolder.
        if (item is TaskItem.TaskHeaderItem)
            (holder as BindingViewHolder).binding.titleText.setText(item.title)
        else if (item is TaskItem.TaskListItem) {
            val taskHolder = holder as TaskListViewHolder
            val swipeView = taskHolder.binding.taskSwipeView
            swipeView.setTask(item.task)
            // The swipe view's callbacks are replaced on each bind and receive the holder rather
            // than the task.
            swipeView.onTaskClicked = DispatchLambda(taskHolder, 0)
            swipeView.onTaskCheckClicked = TaskOrInfoClickLambda(taskHolder, 0)
            swipeView.onEditTaskClicked = TaskEditRelayLambda(taskHolder)
            swipeView.onDeleteTaskClicked = TaskDeleteLambda(taskHolder)
        }
    }

    /**
     * Type 0 builds a header row and type 1 a task row; any other number also falls back to a task
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> BindingViewHolder(TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> createTaskListViewHolder(parent)
        else -> {
            // Unknown view types are logged and still shown as task rows
            Timber.tag("PhotoAdapter")
            Timber.e("Invalid view type: %s", viewType)
            createTaskListViewHolder(parent)
        }
    }

    /**
     * Used by both type 1 and the fallback branch, so every task row gets the same four
     * constructor callbacks.
     */
    private fun createTaskListViewHolder(parent: ViewGroup) = TaskListViewHolder(
        TaskSwipeBinding.inflate(LayoutInflater.from(parent.context), parent),
        onTaskClicked,
        onTaskCheckClicked,
        onEditTaskClicked,
        onDeleteTaskClicked,
    )
}
