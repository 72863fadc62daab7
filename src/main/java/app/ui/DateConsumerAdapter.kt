package app.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Adapt a lambda into something we can pass into [com.google.android.material.datepicker.MaterialDatePicker.addOnPositiveButtonClickListener]
 */
class DateConsumerAdapter(private val action: (o: Any?) -> Unit): MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        // The selection is forwarded without a cast. Single-date pickers give a Long, and range
        // pickers give a Pair.
        action.invoke(selection)
    }
}
