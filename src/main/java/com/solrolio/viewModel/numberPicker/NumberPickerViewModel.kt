/*
 * Reads an int array and an optional selected value from the saved state and exposes them to a
 * number picker dialog through LiveData: the values as a list, a Formatter built on this view
 * model, and the index of the selected value.
 */
package com.solrolio.viewModel.numberPicker

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.onboarding3.DialogViewModel
import com.shawnlin.numberpicker.NumberPicker
import app.livedata.SingleLiveEvent
import pickerargs.PickerState
import pickerformat.Formatter

class NumberPickerViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: Resources
) : DialogViewModel() {

    /**
     * values must be present and non-null. selectedItem may be absent, in which case it becomes 0,
     * but if present it must not be null. Either failure throws during construction.
     */
    private val pickerState: PickerState = run {
        if (!savedStateHandle.contains("values")) {
            throw IllegalArgumentException("Required argument \"values\" is missing and does not have an android:defaultValue")
        }
        val values = savedStateHandle.get<IntArray>("values")
            ?: throw IllegalArgumentException("Argument \"values\" is marked as non-null but was passed a null value")
        val selectedItem = if (savedStateHandle.contains("selectedItem")) {
            savedStateHandle.get<Int>("selectedItem")
                ?: throw IllegalArgumentException("Argument \"selectedItem\" of type integer does not support null values")
        } else {
            0
        }
        PickerState(values, selectedItem)
    }

    val _values = MutableLiveData<List<Int>>()
    val _formatter = MutableLiveData<NumberPicker.Formatter>()
    val _selectedValue = MutableLiveData<Int>()

    val closeEvent = SingleLiveEvent<Unit>()

    init {
        val formatter = Formatter(this)
        val values = pickerState.values
        _values.value = values.toList()
        _formatter.value = formatter
        // The value is converted to a position. For example, values [5, 10, 15] with selectedItem
        // 10 give index 1. If no value equals selectedItem, including the default 0 when 0 is not
        // in the array, _selectedValue stays unset.
        for (it in values) {
            if (it == pickerState.selectedItem) {
                // The picker is positioned by index, not by value
                _selectedValue.value = pickerState.values.indexOf(it)
            }
        }
    }
}
