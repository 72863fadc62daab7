/*
 * Makes a Material bottom sheet dialog open fully expanded on a transparent container when it is
 * shown.
 */
package dialog

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // A dialog that is not a BottomSheetDialog makes this cast throw.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // With skipCollapsed set, dragging down from expanded hides the sheet rather than
            // stopping at the collapsed height.
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
