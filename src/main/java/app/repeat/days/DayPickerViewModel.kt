/*
 * Builds the state for the repeat-day picker. It reads the selected day numbers and a selector key
 * from the saved state into navigation args, then creates one item per weekday from Monday to
 * Sunday with localized names. Items whose Calendar day constant appears in the selection are
 * flagged, and the list is published through the days LiveData.
 */
package app.repeat.days

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.media.capture.ResourcesHolder
import app.nav.repeatdays.RepeatDaysDialogFragmentArgs
import app.onboarding3.EventViewModel
import app.repeat.daylist.DayListState
import com.solrolio.R
import com.solrolio.entity.repeat.DayItem
import java.util.Calendar

class DayPickerViewModel(
    dayListProvider: ResourcesHolder,
    savedStateHandle: SavedStateHandle
): EventViewModel() {

    /**
     * This runs before the init block, because property initialisers and init blocks run in
     * declaration order; a missing or null argument throws.
     */
    val selection: RepeatDaysDialogFragmentArgs = run {
        if (!savedStateHandle.contains("selectedDays")) {
            throw IllegalArgumentException("Required argument \"selectedDays\" is missing and does not have an android:defaultValue")
        }
        val selectedDays = savedStateHandle.get<IntArray>("selectedDays")
            ?: throw IllegalArgumentException("Argument \"selectedDays\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("selectorKey")) {
            throw IllegalArgumentException("Required argument \"selectorKey\" is missing and does not have an android:defaultValue")
        }
        val selectorKey = savedStateHandle.get<String>("selectorKey")
            ?: throw IllegalArgumentException("Argument \"selectorKey\" is marked as non-null but was passed a null value")
        RepeatDaysDialogFragmentArgs(selectedDays, selectorKey)
    }
    val days = MutableLiveData<DayListState>()

    init {
        val selectedDays = selection.selectedDays
        val resources = dayListProvider.resources
        // Monday comes first, so the display order differs from Calendar numbering, where SUNDAY
        // is 1 and MONDAY is 2.
        val dayList = listOf(
            DayItem(Calendar.MONDAY, resources.getString(R.string.hour_picker_monday)),
            DayItem(Calendar.TUESDAY, resources.getString(R.string.hour_picker_tuesday)),
            DayItem(Calendar.WEDNESDAY, resources.getString(R.string.hour_picker_wednesday)),
            DayItem(Calendar.THURSDAY, resources.getString(R.string.hour_picker_thursday)),
            DayItem(Calendar.FRIDAY, resources.getString(R.string.hour_picker_friday)),
            DayItem(Calendar.SATURDAY, resources.getString(R.string.hour_picker_saturday)),
            DayItem(Calendar.SUNDAY, resources.getString(R.string.hour_picker_sunday)))

        // Mark the selected days
        for (day in selectedDays)
            // Numbers that match no weekday are ignored, and a duplicate only sets the flag again;
            // for example, [2, 2, 9] selects only Monday.
            for (item in dayList)
                if (day == item.dayNumber)
                    item.isSelected = true

        days.value = DayListState(dayList)
    }

}
