/*
 * Hands the picker's confirmed selection straight to the lambda, untyped and possibly null, so any
 * casting is up to the caller.
 */
package app.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Adapts a lambda into a [MaterialPickerOnPositiveButtonClickListener].
 */
class ConsumerAdapter(private val consumer: (o: Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        consumer.invoke(selection)
    }
}
