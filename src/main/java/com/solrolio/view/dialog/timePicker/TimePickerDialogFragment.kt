package com.solrolio.view.dialog.timePicker

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import app.timepicker.TimePickerArgs
import app.timepicker.TimePickerCancelListener
import app.timepicker.TimePickerConfirmListener
import app.timepicker.TimePickerDismissListener

/**
 * A dialog fragment for selecting a time using [MaterialTimePicker].
 *
 * The time to initialize the timepicker is passed to the fragment as a navArg
 * using [TimePickerArgs].
 */
class TimePickerDialogFragment : DialogFragment() {

    val args by navArgs<TimePickerArgs>()

    /**
     * Called when the fragment is first created. Configures the dialog's cancelability
     * and sets up the [MaterialTimePicker] with initial values from [TimePickerArgs].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the dialogFragment can be canceled neither by touching outside nor by pressing back
        setCancelable(false)

        // No frame and a translucent theme keep this host dialog invisible, so only the child
        // picker is seen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)

        // The builder takes the hour as 0–23 even in 12-hour format, so args.hour 15 shows as 3
        // PM.
        val restoredPicker = childFragmentManager.findFragmentByTag(
            MaterialTimePicker::class.java.canonicalName
        ) as MaterialTimePicker?
        val picker = restoredPicker ?: MaterialTimePicker.Builder()
            .setHour(args.hour)
            .setMinute(args.minute)
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .build()

        // forward the picker's button and dismiss events to this fragment
        val timePickerResultListener = TimePickerConfirmListener(
            this@TimePickerDialogFragment,
            picker
        )
        // Listeners are attached before show so no button or dismiss event is missed.
        picker.addOnPositiveButtonClickListener(timePickerResultListener)
        picker.addOnNegativeButtonClickListener(TimePickerCancelListener(this))
        picker.addOnCancelListener(TimePickerDismissListener(this))
        // Shown through childFragmentManager, the picker lives and is restored inside this
        // fragment.
        if (restoredPicker == null) {
            picker.show(childFragmentManager, MaterialTimePicker::class.java.canonicalName)
        }
    }
}
