/*
 * When a bottom sheet dialog is shown, makes its sheet container transparent and opens it fully
 * expanded, skipping the collapsed state.
 */
package app.dialog2

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.solrolio.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TransparentSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The unchecked cast requires a BottomSheetDialog and throws for null or for any other
        // dialog.
        val sheetDialog = dialog as BottomSheetDialog
        // The lookup uses the Material sheet container id, and a missing view leaves the dialog
        // untouched.
        val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (null != bottomSheet) {
            // Clear the sheet background and open it expanded
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // With skipCollapsed set, a downward drag from expanded hides the sheet rather than
            // settling at the peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
