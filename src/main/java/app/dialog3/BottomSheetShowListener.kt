/*
 * Makes a bottom-sheet dialog open fully: when it is shown, it finds the sheet container, sets its
 * background colour to 0 (transparent) and moves it straight to expanded, with the collapsed state
 * skipped.
 */
package app.dialog3

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

@Suppress("DEPRECATION")
class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws if this listener is attached to any other dialog type.
        val d = (di as BottomSheetDialog)
        val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(0)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
