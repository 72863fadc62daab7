/*
 * When a BottomSheetDialog is shown, finds its design_bottom_sheet container, makes its background
 * transparent and sets its behavior to skip the collapsed state and take state 3; if no container
 * is found, nothing changes.
 */
package ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws if this listener is attached to a dialog that is not a
        // BottomSheetDialog, or if the dialog is null.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val frameLayout = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )

        if (frameLayout != null) {
            frameLayout.setBackgroundColor(Color.TRANSPARENT)

            val behavior = BottomSheetBehavior.from<FrameLayout>(frameLayout)
            behavior.skipCollapsed = true
            behavior.state = 3
        }
    }
}
