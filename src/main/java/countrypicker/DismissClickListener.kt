/*
 * Dismisses the given country picker bottom sheet whenever the view it is attached to is clicked.
 */
package countrypicker

import android.view.View
import me.ibrahimsn.lib.internal.ui.CountryPickerBottomSheet

class DismissClickListener(
    private val bottomSheet: CountryPickerBottomSheet
) : View.OnClickListener {
    override fun onClick(view: View?) {
        bottomSheet.dismiss()
    }
}
