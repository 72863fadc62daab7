package app.timepicker

import android.view.View
import app.bundle.BundleFactory
import com.solrolio.view.dialog.timePicker.TimePickerDialogFragment
import com.google.android.material.timepicker.MaterialTimePicker

/**
 * Confirm button handler for time picker dialog.
 *
 * Captures selected time (normalized to 24-hour format) and sends result to parent fragment manager
 * with packaged bundle containing hour and minute values. Dismisses dialog after.
 *
 * @param fragment Time picker dialog to dismiss after confirmation
 * @param picker Material time picker containing selected time values
 */
class TimePickerConfirmListener(
    private val fragment: TimePickerDialogFragment,
    private val picker: MaterialTimePicker
) : View.OnClickListener {

    /**
     * Captures selected time and sends to parent via fragment result mechanism.
     *
     * Packages hour/minute into bundle and posts it to the parent fragment manager
     * using result key from dialog arguments. Dismisses dialog after result delivery.
     *
     * @param v Confirm button view
     */
    override fun onClick(v : View?) {
        val picker = picker
        // MaterialTimePicker reports the hour as 0-23 in both 12- and 24-hour input modes.
        val hour = picker.hour
        val minute = picker.minute
        val fragment = fragment
        val args = fragment.args
        // The receiver must listen under args.resultKey and read exactly these "time.hour" and
        // "time.minute" keys.
        fragment.parentFragmentManager.setFragmentResult(args.resultKey, BundleFactory.fromPairs(
            "time.hour" to hour,
            "time.minute" to minute
        ))
        // The result is set before dismissing, so it is already posted when the dialog goes away.
        fragment.dismiss()
    }
}
