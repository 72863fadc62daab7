/*
 * On confirm, copies the picked time into workEndCalendar with seconds set to zero and shows it in
 * endTimeText. It then publishes an empty overlap list before calling updateOverlapState.
 */
package app.manualtime

import android.view.View
import com.solrolio.view.fragment.manuallyEnterTime.ManuallyEnterTimeFragment
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar

class TimePickerStartConfirmListener(private val fragment: ManuallyEnterTimeFragment, private val picker: MaterialTimePicker) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment.viewModel) {
            val hour = picker.time.hour % 24
            val minute = picker.time.minute
            // Only hour, minute and second change, so the calendar's day is kept; e.g. 7:30
            // becomes 07:30:00 on that day.
            workEndCalendar.set(Calendar.HOUR_OF_DAY, hour)
            workEndCalendar.set(Calendar.MINUTE, minute)
            workEndCalendar.set(Calendar.SECOND, 0)
            val selectedTime = workEndCalendar.time
            val timeString = dateTimeUtils.formatTime(selectedTime)
            endTimeText.update(timeString)
            punchOverlaps.publish(emptyList())
            updateOverlapState()
        }
    }
}
