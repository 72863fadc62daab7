/*
 * When the dialog is shown, makes the bottom sheet dialog's sheet container transparent and opens
 * it fully expanded.
 */
package app.ui.bottomsheet2

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws ClassCastException if this listener is attached to any other dialog
        // type.
        val d = di as BottomSheetDialog
        val bottomSheet =
            d.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.isFitToContents = true
            // With skipCollapsed set, dragging down from expanded hides the sheet instead of
            // stopping at the collapsed height.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
