/*
 * Passes the date picker's positive-button selection to the callback unchanged, including null.
 */
package app.navigation.profile

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(
    val callback: PayPeriodStartLambda,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) = callback(selection)
}
