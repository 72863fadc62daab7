package app.timepicker

import android.view.View
import com.solrolio.view.dialog.timePicker.TimePickerDialogFragment

/**
 * Cancel button handler for time picker dialog.
 *
 * Dismisses dialog without delivering result to parent fragment.
 *
 * @param fragment Time picker dialog to dismiss
 */
class TimePickerCancelListener(
    private val fragment: TimePickerDialogFragment
) : View.OnClickListener {

    /**
     * Dismisses dialog without delivering result.
     *
     * @param v Cancel button view
     */
    override fun onClick(v : View?) {
        // No fragment result is set, so a listener under the result key receives nothing.
        fragment.dismiss()
    }
}
