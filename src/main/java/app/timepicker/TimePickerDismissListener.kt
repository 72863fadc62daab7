package app.timepicker

import android.content.DialogInterface
import com.solrolio.view.dialog.timePicker.TimePickerDialogFragment

/**
 * Dialog cancel listener for time picker dialog.
 *
 * Dismisses the dialog when it is cancelled.
 *
 * @param fragment Time picker dialog to dismiss
 */
class TimePickerDismissListener(
    private val fragment: TimePickerDialogFragment
) : DialogInterface.OnCancelListener {

    /**
     * Dismisses dialog when cancelled.
     *
     * @param dialog Dialog being cancelled
     */
    override fun onCancel(dialog : DialogInterface?) {
        // Runs when the dialog is cancelled, such as by back press or an outside touch. No result
        // is delivered.
        fragment.dismiss()
    }
}
