/*
 * Shows the user's tasks in a vertical list and turns row taps, button taps and results from other
 * screens into calls on TaskListViewModel. Row actions reach the adapter's callbacks, which either
 * navigate through the view model or toggle a task's status directly. Results from the create,
 * edit and delete-confirmation screens arrive through fragment result listeners registered in
 * onPostSetup. The view model's tasks and isEmpty LiveData flow back into the adapter and the
 * empty-state layer, observed with viewLifecycleOwner so updates stop with the view.
 */
package com.solrolio.view.fragment.task

import app.task.adapter.TaskItemAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentTaskListBinding
import com.solrolio.entity.request.UpdateTaskRequest
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import com.solrolio.enums.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import decoration.RoundedBackgroundDecoration
import app.navigation2.ActionToConfirmDeleteTask
import app.navigation2.ActionToTaskFragment
import app.tasks.TaskListViewModel
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.setOnSingleClick
import app.ui.setPaddingToViewBottom
import app.ui.setupVerticalList

@AndroidEntryPoint
class TaskListFragment :
    Hilt_TaskListFragment<FragmentTaskListBinding>(FragmentTaskListBinding::inflate) {

    override val viewModel: TaskListViewModel by viewModels()

    /**
     * Built once per fragment instance rather than per view, so the same adapter is reattached if
     * the view is recreated; the lambdas read viewModel only when a row is tapped.
     */
    val adapter =
        TaskItemAdapter(
            onTaskClicked = {
                viewModel.navigateTo(
                    ActionToTaskFragment(
                        screenType = TaskScreenType.VIEW,
                        task = it,
                    )
                )
            },
            onTaskCheckClicked = {
                val newStatus =
                    when (it.status) {
                        // The when is an expression, so it must cover every TaskStatus; it flips
                        // completed to incompleted and back, and only the new status goes into the
                        // request.
                        TaskStatus.COMPLETED -> TaskStatus.INCOMPLETED
                        TaskStatus.INCOMPLETED -> TaskStatus.COMPLETED
                    }
                viewModel.updateTask(
                    taskId = it._id,
                    updateTaskRequest = UpdateTaskRequest(status = newStatus),
                )
            },
            onEditTaskClicked = {
                viewModel.navigateTo(
                    ActionToTaskFragment(
                        screenType = TaskScreenType.EDIT,
                        task = it,
                    )
                )
            },
            onDeleteTaskClicked = {
                viewModel.navigateTo(
                    ActionToConfirmDeleteTask(it._id)
                )
            }
        )

    override fun onPostSetup() {
        // The create screen must put its text under "task.description"; if that extra is absent,
        // no task is created.
        setFragmentResultListener("task_created") { _, bundle ->
            bundle.getExtraIfExist<String>("task.description") { description ->
                viewModel.createTask(description)
            }
        }

        setFragmentResultListener("task_edited") { _, bundle ->
            // The typed getParcelable overload is only available from API 33
            val editedTask: Task? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("task.edited", Task::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("task.edited") as? Task
                }

            // A missing entry or a parcel that is not a Task gives null, and the result is then
            // ignored; only the description is sent, so no other field of the edited task is
            // updated.
            editedTask?.let { task ->
                viewModel.updateTask(
                    taskId = task._id,
                    updateTaskRequest =
                        UpdateTaskRequest(
                            description =
                            task.description
                        )
                )
            }
        }

        // The Boolean found under the confirm key is not read here; its presence alone passes the
        // whole bundle to the view model, which makes the decision.
        setFragmentResultListener(
            "confirm.delete.task",
        ) { _, bundle ->
            bundle.getExtraIfExist<Boolean>(
                "key.action.confirm.result",
            ) { viewModel.onDeleteTaskConfirmed(bundle) }
        }
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.plusBTN.applyBottomMarginInset()
        binding.plusBTN.setPaddingToViewBottom(binding.swipeRecyclerView)
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }

        // The floating plus button and the empty-state add button start the same add flow, both
        // through setOnSingleClick.
        binding.plusBTN.setOnSingleClick {
            viewModel.onAddTaskClick()
        }

        binding.addTaskBTN.setOnSingleClick {
            viewModel.onAddTaskClick()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Each emitted list replaces the adapter's contents via submitList.
            tasks.observe(viewLifecycleOwner) { adapter.submitList(it) }

            isEmpty.observe(viewLifecycleOwner) {
                binding.emptyStateLayer.isVisible = it
            }
        }
    }

    override fun setupBindings() {
        // Attaches the field-level adapter, so a recreated view shows the same adapter instance
        // with the rounded background decoration.
        binding.swipeRecyclerView.setupVerticalList(
            adapter = adapter,
            decoration = RoundedBackgroundDecoration(requireContext())
        )
    }
}
