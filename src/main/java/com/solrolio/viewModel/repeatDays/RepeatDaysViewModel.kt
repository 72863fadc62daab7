/*
 * Builds the weekday list for a repeat-days dialog. It reads the required selectedDays int array
 * and selectorKey string from the saved state and throws IllegalArgumentException if either is
 * missing or null. It then marks the matching days as selected and publishes them once as a
 * DayListState.
 */
package com.solrolio.viewModel.repeatDays

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.entity.repeat.DayItem
import ga.ResourceProvider
import java.util.Calendar
import app.onboarding3.DialogViewModel
import sc.SelectionState
import app.repeat.daylist.DayListState

class RepeatDaysViewModel(
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : DialogViewModel() {
    val dayItems = MutableLiveData<DayListState>()
    val selectionState: SelectionState

    init {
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
        // Keeps the incoming array and key exactly as received, separate from the per-item
        // selected flags set below.
        selectionState = SelectionState(selectedDays, selectorKey)

        val resources = resourceProvider.resources

        // The order is fixed from Monday to Sunday, and each dayNumber is a java.util.Calendar
        // constant, so selectedDays must hold those values: MONDAY is 2 and SUNDAY is 1.
        val items = listOf(
            DayItem(Calendar.MONDAY, resources.getString(R.string.monday)),
            DayItem(Calendar.TUESDAY, resources.getString(R.string.tuesday)),
            DayItem(Calendar.WEDNESDAY, resources.getString(R.string.wednesday)),
            DayItem(Calendar.THURSDAY, resources.getString(R.string.thursday)),
            DayItem(Calendar.FRIDAY, resources.getString(R.string.friday)),
            DayItem(Calendar.SATURDAY, resources.getString(R.string.saturday)),
            DayItem(Calendar.SUNDAY, resources.getString(R.string.sunday)),
        )

        // Numbers that match no day are ignored, and a duplicate just sets the same flag again.
        // For example, selectedDays [2, 7] selects Monday and Saturday.
        for (selectedDay in selectedDays) {
            items.forEach {
                if (selectedDay == it.dayNumber) it.selected = true
            }
        }

        val listState = DayListState(items)
        dayItems.value = listState
    }
}
