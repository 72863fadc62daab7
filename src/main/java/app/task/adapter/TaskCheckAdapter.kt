/*
 * Shows tasks as checkable cards and diffs list updates through TaskDiffCallback.
 * onCreateViewHolder hands the check and edit callbacks to each TaskViewHolder. onBindViewHolder
 * fills the card from the task at that position. It then wires the check and edit buttons through
 * lambdas that capture both the holder and that task.
 */
package app.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckableCardBinding
import app.task.diff.TaskDiffCallback
import app.tasks3.TaskCheckLambda
import app.tasks3.TaskEditLambda
import app.tasks3.TaskViewHolder
import app.ui.getFormattedString
import app.ui.setOnSingleClick
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskStatus

class TaskCheckAdapter(
    val onTaskCheckChanged: (Task) -> Unit,
    val onTaskEditClicked: (Task) -> Unit
) : ListAdapter<Task, RecyclerView.ViewHolder>(TaskDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val taskHolder = holder as TaskViewHolder
        val task = getItem(position)
        val binding = taskHolder.binding
        // The box is ticked only for COMPLETED; every other status leaves it unticked.
        binding.taskCheckBox.isChecked = task.status == TaskStatus.COMPLETED
        binding.descriptionText.text = task.description
        // Completed tasks name the user who completed them, otherwise the task's user is shown
        binding.userText.text = task.completedByUser?.userName
            ?.takeIf { task.status == TaskStatus.COMPLETED }
            ?.let { taskHolder.getFormattedString(2132017376, it) }
            ?: taskHolder.getFormattedString(2132017467, task.user.userName)
        // Listeners are set again on every bind, so a recycled card always acts on the task it now
        // shows.
        binding.checkBoxBtn.setOnSingleClick(TaskCheckLambda(taskHolder, task))
        binding.editTaskBtn.setOnSingleClick(TaskEditLambda(taskHolder, task))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskViewHolder(
        CheckableCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onTaskCheckChanged,
        onTaskEditClicked
    )
}
