/*
 * Prepares the state of a single-task form screen from its navigation arguments. The title and
 * button label come from the screen type, the owner name and description are filled from the task
 * or the signed-in user, and editability depends on whether the screen creates, edits or only
 * views. Every value is set once in init.
 */
package com.solrolio.viewModel.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import se.TaskFormArgs
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences

class TaskViewModel(savedStateHandle: SavedStateHandle, appPreferences: AppPreferences) : BaseViewModel() {

    val task: Task?
    val screenType: TaskScreenType

    val screenTitle = MutableLiveData<Int>()
    val actionButtonLabel = MutableLiveData<Int>()
    var lastDescription: String
    val userName = MutableLiveData<String>()
    val editable = SingleLiveEvent<Boolean>()
    val description = SingleLiveEvent<String>()

    init {
        task = TaskFormArgs.fromSavedStateHandle(savedStateHandle).task
        screenType = TaskFormArgs.fromSavedStateHandle(savedStateHandle).screenType
        lastDescription = ""

        screenTitle.value = screenType.screenLabel
        actionButtonLabel.value = screenType.actionButtonLabel

        // CREATE takes the owner from the signed-in user in preferences; VIEW and EDIT use the
        // name stored on the task. Either may be null and then falls back to an empty string.
        val taskOwnerName = when (screenType) {
            TaskScreenType.CREATE -> {
                appPreferences.user?.name
            }
            TaskScreenType.VIEW, TaskScreenType.EDIT -> {
                task?.user?.userName
            }
        }

        userName.value = taskOwnerName ?: ""
        description.value = task?.description ?: ""

        // In CREATE and EDIT modes lastDescription captures the starting description; in VIEW mode
        // it stays empty.
        if (screenType == TaskScreenType.CREATE || screenType == TaskScreenType.EDIT) {
            editable.value = true

            viewModelScope.launch {
                lastDescription = description.value ?: ""
            }
        } else {
            editable.value = false
        }
    }
}
