/*
 * Passes the value from a Material date picker's positive button straight to EndDateLambda.
 */
package norlenix

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class EndDateObserver(
    val callback: EndDateLambda
) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(value: Any?) {
        callback(value)
    }
}
