/*
 * When the bottom sheet dialog is shown, makes its Material design_bottom_sheet container
 * transparent.
 */
package app.ui.dialog2

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class TransparentDialogOnShow(
    private val dialog: BottomSheetDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // A missing container, or one that isn't a FrameLayout, gives null, so nothing is changed.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        sheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }
}
