/*
 * Builds a swipeable task row. The init block inflates the task_swipe_row layout, checks that each
 * expected child exists, and wraps the needed children in a binding. setTask then fills the row
 * from a Task and connects the root, the check box and the two row actions to the four task
 * callbacks, which callers assign as properties. The callbacks are read when a click happens, so
 * they can be set before or after setTask.
 */
package com.solrolio.view.customView.task

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskStatus
import com.solrolio.view.customView.employeeAvatarView.EmployeeAvatarView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout
import com.google.android.material.textview.MaterialTextView
import app.binding.EmployeeRowBinding2
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton

class TaskSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: EmployeeRowBinding2
    private val defaultColor = ContextCompat.getColor(context, R.color.light_gray_90)
    private val completedColor = ContextCompat.getColor(context, R.color.dark_green)

    var onTaskClicked: ((Task) -> Unit) = {}
    var onTaskCheckClicked: ((Task) -> Unit) = {}
    var onEditTaskClicked: ((Task) -> Unit) = {}
    var onDeleteTaskClicked: ((Task) -> Unit) = {}

    init {
        // The layout is inflated with attachToRoot false and then added, so the inflated root
        // itself is the single child and can be cast to SwipeLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.task_swipe_row, this, false)
        addView(view)
        // Every child of the row is required; the first one missing fails with its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val contentContainer = requireChild<ConstraintLayout>(2131362547)
        requireChild<AppCompatImageView>(2131362640)
        requireChild<MaterialTextView>(2131362642)
        val deleteTask = requireChild<LinearLayoutCompat>(2131362660)
        requireChild<AppCompatImageView>(2131362737)
        requireChild<MaterialTextView>(2131362738)
        val editTask = requireChild<LinearLayoutCompat>(2131362760)
        val divider = requireChild<View>(2131363929)
        // The inflated root must be a SwipeLayout, or this cast throws ClassCastException.
        val rootLayout = view as SwipeLayout
        val taskStateBTN = requireChild<CheckBox>(2131363987)
        val nameText = requireChild<MaterialTextView>(2131363988)
        val userAvatar = requireChild<EmployeeAvatarView>(2131364163)
        val roleText = requireChild<MaterialTextView>(2131364168)
        binding = EmployeeRowBinding2(
            rootLayout, contentContainer, deleteTask, editTask, divider,
            taskStateBTN, nameText, userAvatar, roleText
        )
        // The row fills the parent's width and wraps its height, the usual size for a list row.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTask(task: Task) = with(binding) {
        // The divider colour and the check state both follow the status: COMPLETED gives dark
        // green and checked, and any other status gives light gray and unchecked.
        binding.divider.setBackgroundColor(if (task.status == TaskStatus.COMPLETED) completedColor else defaultColor)
        binding.checkBox.isChecked = task.status == TaskStatus.COMPLETED
        val userName = task.user.userName
        roleText.text = userName
        nameText.text = task.description

        avatar.bindEmployee(task.user.role, task.user.userName, task.user.photoUrl, task.user.role.roleBadgeRes, false)
        // Each listener captures this task and forwards it to the matching callback property, read
        // at click time.
        root.setOnSingleClick { onTaskClicked(task) }
        checkBox.setOnSingleClickButton { onTaskCheckClicked(task) }
        rowEnd.setOnSingleClick { onEditTaskClicked(task) }
        rowStart.setOnSingleClick { onDeleteTaskClicked(task) }
    }
}
