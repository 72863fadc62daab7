/*
 * Headers only match headers and task rows only match task rows, so a header and a task never
 * count as the same item.
 */
package app.task.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.task.TaskItem

/**
 * Mixed list diff (headers + tasks).
 */
class TaskItemDiffCallback : DiffUtil.ItemCallback<TaskItem>() {
    override fun areItemsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean =
        when {
            // Titles are compared by reference (===), so equal strings built separately count as
            // different headers.
            oldItem is TaskItem.TaskHeaderItem && newItem is TaskItem.TaskHeaderItem ->
                oldItem.title === newItem.title

            oldItem is TaskItem.TaskListItem && newItem is TaskItem.TaskListItem ->
                oldItem.task._id == newItem.task._id

            else -> false
        }

    override fun areContentsTheSame(oldItem: TaskItem, newItem: TaskItem): Boolean =
        if (oldItem is TaskItem.TaskHeaderItem && newItem is TaskItem.TaskHeaderItem)
            /**
             * Headers already matched as the same item never need a rebind.
             */
            true
        else if (oldItem is TaskItem.TaskListItem && newItem is TaskItem.TaskListItem) {
            val a = oldItem.task
            val b = newItem.task

            // Only these seven fields are compared, so a change to any other Task field triggers
            // no rebind.
            a.user == b.user &&
                    a.projectId == b.projectId &&
                    a.date == b.date &&
                    a.description == b.description &&
                    a.status == b.status &&
                    a.createdAt == b.createdAt &&
                    a.updatedAt == b.updatedAt
        } else false
}
