package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Throws ClassCastException if set on a dialog that is not a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        // Remove default background
        val bottomSheet =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // If the sheet view is missing, only the styling is skipped; the cancel settings below
        // still apply.
        bottomSheet?.let { sheet ->
            // Remove background from the sheet
            sheet.setBackgroundColor(Color.TRANSPARENT)
            // Requires the sheet to carry a BottomSheetBehavior in its layout params.
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.apply {

                this.skipCollapsed = true

                this.state = 3
            }
        }

        // Disable dismiss on touch outside
        dialog.setCanceledOnTouchOutside(false)

        // Disable dismissing the dialog by other actions
        dialog.setCancelable(false)
    }
}
