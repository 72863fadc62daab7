/*
 * Holds state for a dialog that edits an unpaid break's length with number pickers. The first init
 * block reads the break from saved state and rejects it if it is missing or null. The second sets
 * fixed hour and minute selections, installs a MinutePickerAdapter over MinuteValues.values, and
 * selects the picker entry that matches the stored length.
 */
package com.solrolio.viewModel.dialog.editTime

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ca.MinuteValues
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import com.shawnlin.numberpicker.NumberPicker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.ui.orZero
import app.onboarding3.DialogViewModel
import app.core.DateTimeHelper
import z9.MinutePickerAdapter

@HiltViewModel
class EditUnpaidBreakTimeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper
) : DialogViewModel() {

    val unpaidBreak: UnpaidBreak

    init {
        if (!savedStateHandle.contains("unpaidBreak")) {
            throw IllegalArgumentException("Required argument \"unpaidBreak\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(UnpaidBreak::class.java) &&
            !Serializable::class.java.isAssignableFrom(UnpaidBreak::class.java)
        ) {
            throw UnsupportedOperationException(
                UnpaidBreak::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        unpaidBreak = savedStateHandle.get<UnpaidBreak>("unpaidBreak")
            ?: throw IllegalArgumentException("Argument \"unpaidBreak\" is marked as non-null but was passed a null value")
    }

    val hourSelection = MutableLiveData<Int>()
    val minuteSelection = MutableLiveData<Int>()

    val pickerAdapter = MutableLiveData<NumberPicker.Formatter>()
    val minuteValues = MinuteValues.values
    val selectedMinutes = MutableLiveData<Int>()

    init {
        minuteSelection.setValue(0)
        hourSelection.setValue(7)
        pickerAdapter.setValue(MinutePickerAdapter(minuteValues, dateTimeUtils))

        // toMinutes needs a Long, and the conversion truncates, so both 900 and 930 seconds become
        // 15 minutes.
        val breakSec = unpaidBreak.unpaidBreakSec.orZero()
        val minutes = TimeUnit.SECONDS.toMinutes(breakSec).toInt()

        // Select the picker index whose minute value matches the stored break length
        for (index in 0..7) {
            val time = minuteValues[index]
            if (time == minutes) {
                // indexOf gives the first position holding that value. If none of the first eight
                // entries equals the minutes, selectedMinutes is never set and stays null.
                selectedMinutes.setValue(minuteValues.indexOf(time))
            }
        }
    }
}
