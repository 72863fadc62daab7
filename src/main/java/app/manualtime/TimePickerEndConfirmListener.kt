/*
 * On confirm, writes the picker's hour and minute into the view model's workStartCalendar and
 * startTimeText, then clears the published overlaps before updateOverlapState runs.
 */
package app.manualtime

import android.view.View
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar

class TimePickerEndConfirmListener(private val fragment: ManuallyEnterTimeFragment, private val picker: MaterialTimePicker) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.viewModel) {
            // The % 24 keeps the hour in 0..23; e.g. picking 21:05 sets the calendar to 21:05:00
            // and leaves its date unchanged.
            val hour = picker.time.hour % 24
            val minute = picker.time.minute
            workStartCalendar.set(Calendar.HOUR_OF_DAY, hour)
            workStartCalendar.set(Calendar.MINUTE, minute)
            workStartCalendar.set(Calendar.SECOND, 0)
            val selectedTime = workStartCalendar.time
            val timeString = dateTimeUtils.formatTime(selectedTime)
            startTimeText.update(timeString)
            punchOverlaps.publish(emptyList())
            updateOverlapState()
        }
    }
}
