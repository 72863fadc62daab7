/*
 * Forwards the value from a Material date picker's positive button to DispatchLambda unchanged.
 */
package norlenix

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DispatchObserver(
    val callback: DispatchLambda
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(value: Any?) {
        callback(value)
    }
}
