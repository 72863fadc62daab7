/*
 * Builds the visuals of the auto clock-in/out dialog from two required arguments, isClockIn and
 * projectName, and then starts a coroutine. The flag picks the title, the background gradient and
 * the subtitle prefix, each as a resource id for the view to resolve. Construction throws if
 * either argument is missing or null.
 */
package com.solrolio.viewModel.dialog.clockInOut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.onboarding3.DialogViewModel
import yh.AutoClockInOutInitCoroutine
import app.core.DateTimeHelper
import java.util.Date

class AutoClockInOutDialogViewModel(
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper,
) : DialogViewModel() {

    val backgroundRes = MutableLiveData<Int>()
    val titleRes = MutableLiveData<Int>()
    /**
     * Pairs a string resource id with the project name so the view can format the subtitle; for a
     * clock-in this is the clock-in string plus the project name.
     */
    val subtitle = MutableLiveData<Pair<Int, String>>()
    val currentTime = MutableLiveData<String>()

    init {
        if (!savedStateHandle.contains("isClockIn")) {
            throw IllegalArgumentException("Required argument \"isClockIn\" is missing and does not have an android:defaultValue")
        }
        val isClockIn = savedStateHandle.get<Boolean>("isClockIn")
            ?: throw IllegalArgumentException("Argument \"isClockIn\" of type boolean does not support null values")
        if (!savedStateHandle.contains("projectName")) {
            throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
        }
        val projectName = savedStateHandle.get<String>("projectName")
            ?: throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value")

        titleRes.value = if (isClockIn) R.string.fr_auto_clock_in_out_title_clock_in
        else R.string.fr_auto_clock_in_out_title_clock_out

        backgroundRes.value = if (isClockIn) R.drawable.gradient_timer_card_blue
        else R.drawable.gradient_timer_card_green

        subtitle.value = (if (isClockIn) R.string.clock_in_at else R.string.clock_out_from) to
                projectName

        // The time is captured once at construction and is not refreshed while the dialog stays
        // open.
        currentTime.value = dateTimeUtils.formatHMmA.format(Date())

        // The coroutine runs in viewModelScope on the main dispatcher, so it is cancelled when the
        // view model is cleared, and it starts only after every LiveData field above is set.
        viewModelScope.launch(Dispatchers.Main, block = AutoClockInOutInitCoroutine(this, null))
    }

}
