package app.timeselector.listeners

import android.widget.NumberPicker
import com.solrolio.view.customView.timeSelector.TimeSelectorView

/**
 * Stores the minute chosen in the minute picker and lets the view report the new time.
 */
class MinuteChangeListener(private val view: TimeSelectorView) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Subtracting one lines picker values up with displayedValues, so the picker's minimum
        // must be 1; value 1 reads index 0.
        view.minute = view.binding.minutePicker.displayedValues[newVal - 1]
        view.notifyTimeSelected()
    }
}
