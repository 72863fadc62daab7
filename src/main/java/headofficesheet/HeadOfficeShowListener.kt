/*
 * Runs when the dialog shows: it finds the Material bottom-sheet frame and changes how that
 * frame's behavior opens.
 */
package headofficesheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the head-office sheet fully expanded, without its half-open state. */
class HeadOfficeShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // Does nothing if the dialog is not a BottomSheetDialog or has no such frame.
        val sheet = (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping half
            // open.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
