package app.timeselector.listeners

import android.widget.NumberPicker
import com.solrolio.view.customView.timeSelector.TimeSelectorView

/**
 * Stores the AM/PM value chosen in its picker and lets the view report the new time.
 */
class AmPmChangeListener(private val view: TimeSelectorView) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Subtracting one lines picker values up with displayedValues, so the picker's minimum
        // must be 1; value 2 reads index 1.
        view.amPm = view.binding.amPmPicker.displayedValues[newVal - 1]
        view.notifyTimeSelected()
    }
}
