/*
 * When a bottom sheet dialog is shown, makes its sheet container transparent and opens it fully
 * expanded.
 */
package dialogs

import android.content.DialogInterface
import android.widget.FrameLayout

import com.solrolio.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast requires the listener to be attached to a BottomSheetDialog; any other dialog
        // type throws ClassCastException.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.setBackgroundColor(0) // transparent
            val behavior = BottomSheetBehavior.from(it)
            // Skipping the collapsed state means dragging down hides the sheet instead of stopping
            // at a peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
