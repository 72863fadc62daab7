/*
 * When the dialog is shown, finds its Material bottom-sheet container and makes the container's
 * background transparent. It then sets the sheet's behavior to skip the collapsed state, applies
 * state 3 and calls enableAdjustResize on the owning dialog.
 */
package norlenix

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import app.ui.enableAdjustResize
import com.solrolio.view.dialog.project.DateRangeFilterDialog
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    val dialog: DateRangeFilterDialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws ClassCastException for any dialog that is not a BottomSheetDialog.
        val bottomSheet = (di as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)

        // If the container view is absent, the styling is skipped but adjust-resize is still
        // applied.
        bottomSheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT) // Keep transparent
            val behavior = BottomSheetBehavior.from(it)
            behavior.skipCollapsed = true
            behavior.state = 3
        }
        dialog.enableAdjustResize()
    }
}
