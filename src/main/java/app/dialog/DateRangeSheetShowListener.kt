/*
 * When the dialog appears, this finds its Material bottom-sheet container, makes its background
 * transparent and sets the sheet to expanded and hideable, then applies adjust-resize through the
 * held date range dialog.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import app.ui.enableAdjustResize
import com.solrolio.view.dialog.dateRange.DateRangeFilterBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows the date range sheet on a transparent background, fully expanded.
 */
class DateRangeSheetShowListener(
  val dialog: DateRangeFilterBottomSheetDialog
) : DialogInterface.OnShowListener {

  override fun onShow(di: DialogInterface?) {
    (di as BottomSheetDialog)
      .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
      ?.let { sheet ->
        sheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(sheet).apply {
          isHideable = true
          state      = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    // Runs even when no sheet view was found, because it sits outside the let.
    dialog.enableAdjustResize()
  }
}
