/*
 * When a bottom sheet dialog appears, finds its sheet container, makes its background transparent
 * and tells its behavior to show expanded; the cast throws if the dialog is not a
 * BottomSheetDialog.
 */
package app.sheet

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

	override fun onShow(di: DialogInterface) {
		val bottomSheetDialog = di as BottomSheetDialog
		val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
		// If the dialog has no view with that id, nothing is changed.
		if (bottomSheet != null) {
			bottomSheet.setBackgroundColor(Color.TRANSPARENT)
			val sheetBehavior: BottomSheetBehavior<FrameLayout> =
				BottomSheetBehavior.from(bottomSheet)
			sheetBehavior.G(true)
			sheetBehavior.T = true
			// show the sheet fully expanded
			sheetBehavior.J(BottomSheetBehavior.STATE_EXPANDED)
		}
	}
}
