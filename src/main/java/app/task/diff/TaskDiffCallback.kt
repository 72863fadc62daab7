/*
 * DiffUtil treats tasks with the same _id as one item and rebinds it only when == reports a
 * change.
 */
package app.task.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.task.Task

/**
 * Diff callback for efficient RecyclerView updates.
 */
class TaskDiffCallback : DiffUtil.ItemCallback<Task>() {
    override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean =
        oldItem._id == newItem._id

    override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean =
        oldItem == newItem
}
