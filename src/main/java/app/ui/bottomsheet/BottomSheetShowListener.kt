/*
 * When the dialog appears, finds the Material bottom-sheet container and forces it expanded
 * according to the fragment's flags. skipCollapsed is checked first; the hideable branch runs only
 * when it is false, and it also stretches the sheet to full height. In both branches, collapsing
 * is skipped when expandedByDefault is true. Bottom gesture insets are ignored when the fragment
 * wants the soft input, and an optional background resource is applied.
 */
package app.ui.bottomsheet

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val fragment: BaseBottomSheetDialogFragment<*>,
    private val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        if (fragment.skipCollapsed) {
            // If the container is missing, the sheet is left untouched.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = fragment.expandedByDefault
                behavior.isGestureInsetBottomIgnored = fragment.shouldShowSoftInput()

                fragment.getStyleResId()?.let { color ->
                    bottomSheet.setBackgroundResource(color)
                }
            }
        } else if (fragment.hideable) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(sheet).apply {
                    // A peek height equal to the display height keeps even the collapsed state as
                    // tall as the screen.
                    peekHeight = fragment.resources.displayMetrics.heightPixels
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = fragment.expandedByDefault
                    isGestureInsetBottomIgnored = fragment.shouldShowSoftInput()
                }
                fragment.getStyleResId()?.let { sheet.setBackgroundResource(it) }
            }
        }

        fragment.viewModel
    }
}
