/*
 * Clears the picker's search query by setting its input to an empty string whenever the bound view
 * is clicked.
 */
package app.ui.dialog2

import android.view.View
import com.solrolio.view.dialog.phoneNumberRegion.PhoneNumberRegionPickerBottomSheetDialog

class ClearSearchClickListener(
    private val picker: PhoneNumberRegionPickerBottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        picker.viewModel.searchQueryInput.value = ""
    }
}
