package reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.EventViewModel
import com.solrolio.entity.timeReminder.TimeReminderSelectableItem
import com.solrolio.enums.TimeReminderType

/**
 * The time-reminder picker: one row per reminder type, the chosen one marked. It opens with the
 * type in "selectedTimeReminderType" (ToSelectTimeReminderDirections).
 */
class TimeReminderViewModel(savedStateHandle: SavedStateHandle) : EventViewModel() {

    var selectedTimeReminderType: TimeReminderType = savedStateHandle.get<TimeReminderType>("selectedTimeReminderType")
        ?: throw IllegalArgumentException("Argument \"selectedTimeReminderType\" is marked as non-null but was passed a null value")

    private val mutableReminderItems = MutableLiveData<List<TimeReminderSelectableItem>>()
    val reminderItems: LiveData<List<TimeReminderSelectableItem>> get() = mutableReminderItems

    init {
        updateTimeReminders()
    }

    /** Lists every reminder type, marking [selectedTimeReminderType]. */
    fun updateTimeReminders() {
        mutableReminderItems.value = TimeReminderType.values().map { type ->
            TimeReminderSelectableItem(type.ordinal, type, type == selectedTimeReminderType)
        }
    }
}
