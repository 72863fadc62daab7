/*
 * On click, reads the picker's current hour and minute and hands them to the callback as a pair.
 */
package app.ui

import android.view.View
import com.google.android.material.timepicker.MaterialTimePicker

class TimePickerClickListener(private val selectedTime: (Pair<Int, Int>) -> (Unit),
    private val picker: MaterialTimePicker): View.OnClickListener {
    override fun onClick(v: View) {
        // The modulo keeps the hour within 0 to 23, e.g. 24 becomes 0.
        val hour = picker.hour % 24
        val minute = picker.minute
        selectedTime.invoke(Pair(hour, minute))
    }
}
