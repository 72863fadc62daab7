package app.ui.dialog2

import app.ui.trimmedString
import com.solrolio.view.dialog.phoneNumberRegion.PhoneNumberRegionPickerBottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps source and drops values that echo the search field's own text.
 */
class PhoneMatchCollector<T>(
    private val source: FlowCollector<T>,
    private val picker: PhoneNumberRegionPickerBottomSheetDialog,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be String at runtime; any other value throws ClassCastException here.
        val filterPhone = value as String
        // Only pass on values that differ from the text already in the input field.
        if (picker.binding.searchET.text.trimmedString != filterPhone) {
            source.emit(value)
        }
    }
}
