/*
 * Builds the list of reminder choices for a dialog and marks the one passed in through saved state
 * as selected. The first init block reads the argument into selectedType, and the second fills
 * selectableItemsLiveData from it. Kotlin runs init blocks in declaration order, so populateItems
 * always sees selectedType already set.
 */
package com.solrolio.viewModel.dialog.timeReminder

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.DialogViewModel
import com.solrolio.entity.timeReminder.TimeReminderSelectableItem
import com.solrolio.enums.TimeReminderType
import interactor.TimeReminderInteractor
import java.io.Serializable

class TimeReminderDialogViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactor: TimeReminderInteractor
) : DialogViewModel() {

    val selectableItemsLiveData = MutableLiveData<List<TimeReminderSelectableItem>>()

    /**
     * Has no initializer; the first init block either assigns it or throws, so it is set before
     * any read.
     */
    var selectedType: TimeReminderType

    // Validates and reads the required navigation argument.
    init {
        if (!savedStateHandle.contains("selectedTimeReminderType")) {
            throw IllegalArgumentException("Required argument \"selectedTimeReminderType\" is missing and does not have an android:defaultValue")
        }
        // Kotlin enums extend java.lang.Enum, which implements Serializable, so this check passes
        // for an enum type.
        if (!Parcelable::class.java.isAssignableFrom(TimeReminderType::class.java) &&
            !Serializable::class.java.isAssignableFrom(TimeReminderType::class.java)
        ) {
            throw UnsupportedOperationException(
                TimeReminderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        selectedType = savedStateHandle.get<TimeReminderType>("selectedTimeReminderType")
            ?: throw IllegalArgumentException("Argument \"selectedTimeReminderType\" is marked as non-null but was passed a null value")
    }
    
    init {
        populateItems()
    }


    private fun populateItems() {
        // Each enum constant becomes one item whose id is its ordinal; sorted() uses the items'
        // natural ordering, so the item type must be Comparable.
        selectableItemsLiveData.value = ArrayList<TimeReminderSelectableItem>().apply {
            for (timeReminderType in TimeReminderType.values()) {
                add(
                    TimeReminderSelectableItem(
                        id = timeReminderType.ordinal,
                        timeReminderType = timeReminderType,
                        selected = selectedType == timeReminderType
                    )
                )
            }
        }.sorted().toList()
    }

}
