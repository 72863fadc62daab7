/*
 * Builds the state of the task form screen from its navigation arguments and the stored user. At
 * construction it fills the labels from the screen type, picks the name and description to show,
 * and sets whether the fields are editable. For create and edit it also starts
 * RefreshAfterDelayAction, which calls emitDismiss after 750 ms.
 */
package app.tasks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation2.TaskFragmentArgs
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.entity.task.Task
import com.solrolio.enums.TaskScreenType
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent

class TaskFormViewModel(
    savedStateHandle: SavedStateHandle,
    appPreferences: AppPreferences
) : BaseViewModel() {

    val task: Task? = TaskFragmentArgs.fromSavedStateHandle(savedStateHandle).task
    val isEditable = SingleLiveEvent<Boolean>()
    val screenType: TaskScreenType = TaskFragmentArgs.fromSavedStateHandle(savedStateHandle).screenType

    val screenLabel = MutableLiveData<Int>()
    val actionButtonLabel = MutableLiveData<Int>()

    val nameText = MutableLiveData<String>()
    val descriptionText = SingleLiveEvent<String>()

    var title = ""

    init {
        screenLabel.value = screenType.screenLabel
        actionButtonLabel.value = screenType.actionButtonLabel
        // CREATE shows the signed-in user's name from preferences, while VIEW and EDIT show the
        // task owner's name; any null along the way becomes an empty string.
        nameText.value = when (screenType) {
            TaskScreenType.CREATE -> appPreferences.getUser()?.name
            TaskScreenType.VIEW, TaskScreenType.EDIT -> task?.user?.userName
        } ?: ""
        descriptionText.value = task?.description ?: ""

        when (screenType) {
            TaskScreenType.VIEW -> {
                isEditable.value = false
            }
            TaskScreenType.CREATE, TaskScreenType.EDIT -> {
                isEditable.value = true
                viewModelScope.launch {
                    RefreshAfterDelayAction(this@TaskFormViewModel).invoke()
                }
            }
        }
    }
}
