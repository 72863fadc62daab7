/*
 * Styles a time-reminder bottom sheet as it appears. The sheet container is made transparent and
 * opened fully expanded, and enableAdjustResize is then applied to the dialog.
 */
package app.reminder

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import app.ui.enableAdjustResize
import com.solrolio.R
import com.solrolio.view.dialog.timeReminder.SelectTimeReminderBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TimeReminderShowListener(private val dialog: SelectTimeReminderBottomSheetDialog) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast requires a BottomSheetDialog. If the sheet view is missing, the styling is
        // skipped but enableAdjustResize still runs.
        val bottomSheetInternal: FrameLayout? =
            (di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        bottomSheetInternal?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheet = BottomSheetBehavior.from(bottomSheetInternal)
            // With skipCollapsed set, dismissing goes from expanded straight to hidden.
            bottomSheet.skipCollapsed = true
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.enableAdjustResize()
    }
}
