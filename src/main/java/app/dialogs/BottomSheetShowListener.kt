/*
 * When the dialog is shown, finds the sheet's internal frame by the Material design_bottom_sheet
 * id, clears its background to transparent, sets its behaviour to skip the collapsed state and
 * moves it to state 3.
 */
package app.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The cast throws if the dialog is null or is not a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheetInternal?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val behaviour = BottomSheetBehavior.from(this)
            behaviour.skipCollapsed = true
            behaviour.state = 3
        }
    }
}
