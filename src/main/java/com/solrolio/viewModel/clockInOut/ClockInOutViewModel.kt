/*
 * Builds the confirmation card shown after a clock-in or clock-out. Both navigation arguments are
 * required. From them the init block picks the title, background gradient and label resources, and
 * it formats the current time with the helper's hour-minute format. Only for a clock-in does it
 * start a status sync job on the main dispatcher, tied to the view model's scope.
 */
package com.solrolio.viewModel.clockInOut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.onboarding3.BaseViewModel
import uh.ClockStatusSyncJob
import app.core.DateTimeHelper

class ClockInOutViewModel (
    savedStateHandle: SavedStateHandle,
    dateTimeUtils: DateTimeHelper
) : BaseViewModel() {

    val backgroundRes = MutableLiveData<Int>()
    val titleRes = MutableLiveData<Int>()
    val clockedIn = MutableLiveData<Boolean>()
    val clockLabel = MutableLiveData<Pair<Int, String>>()
    val currentTime = MutableLiveData<String>()

    init {
        // Navigation arguments
        val arguments = savedStateHandle.keys().associateWith { savedStateHandle.get<Any?>(it) }
        if (!arguments.containsKey("isClockIn")) {
            throw IllegalArgumentException("Required argument \"isClockIn\" is missing and does not have an android:defaultValue")
        }
        val isClockIn = arguments["isClockIn"] as Boolean?
            ?: throw IllegalArgumentException("Argument \"isClockIn\" of type boolean does not support null values")
        if (!arguments.containsKey("projectName")) {
            throw IllegalArgumentException("Required argument \"projectName\" is missing and does not have an android:defaultValue")
        }
        val projectName = arguments["projectName"] as String?
            ?: throw IllegalArgumentException("Argument \"projectName\" is marked as non-null but was passed a null value")

        // For example, isClockIn true gives the clocked-in title, the blue gradient and the
        // clock-in-at label paired with the project name. False gives the clocked-out title, the
        // green gradient and the clock-out-from label.
        titleRes.setValue(if (isClockIn) R.string.project_details_clocked_in else R.string.project_details_clocked_out)
        backgroundRes.setValue(if (isClockIn) R.drawable.gradient_timer_card_blue else R.drawable.gradient_timer_card_green)
        val labelRes = if (isClockIn) R.string.clock_in_at else R.string.clock_out_from
        clockLabel.setValue(Pair(labelRes, projectName))

        val format = dateTimeUtils.formatHMmA
        val timeStr = format.format(Date())
        currentTime.setValue(timeStr)
        clockedIn.setValue(isClockIn)

        if(isClockIn){
            // Launching in viewModelScope cancels the sync job when the view model is cleared.
            viewModelScope.launch(Dispatchers.Main) {
                ClockStatusSyncJob(this@ClockInOutViewModel).run()
            }
        }
    }
}
