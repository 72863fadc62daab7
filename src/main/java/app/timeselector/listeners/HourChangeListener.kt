package app.timeselector.listeners

import android.widget.NumberPicker
import com.solrolio.view.customView.timeSelector.TimeSelectorView

/**
 * Stores the hour chosen in the hour picker and lets the view report the new time.
 */
class HourChangeListener(private val view: TimeSelectorView) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Picker value 1 reads index 0, so the picker's minimum must be 1; value 3 reads the third
        // entry.
        view.hour = view.binding.hourPicker.displayedValues[newVal - 1]
        view.notifyTimeSelected()
    }
}
