package app.manualtime

import app.timeclock.DateSelectedLambda
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * The selection is typed Any? and passed through as is, so the callback must handle null and do
 * its own cast.
 */
class DateSelectionListener(val callback: DateSelectedLambda) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(date: Any?) {
        // Call the lambda function with the selected date
        callback(date)
    }
}
