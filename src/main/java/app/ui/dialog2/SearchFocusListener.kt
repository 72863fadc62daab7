/*
 * Sends a search request to the picker's view model each time the search field gains focus; losing
 * focus does nothing.
 */
package app.ui.dialog2

import android.view.View
import com.solrolio.view.dialog.phoneNumberRegion.PhoneNumberRegionPickerBottomSheetDialog

class SearchFocusListener(
    private val picker: PhoneNumberRegionPickerBottomSheetDialog,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        val viewModel = picker.viewModel
        if (hasFocus) viewModel.searchRequests.trySend(Unit)
    }
}
