/*
 * Runs when a BottomSheetDialog is shown: it finds the sheet's container view, makes its
 * background transparent, and configures the container's BottomSheetBehavior before setting it to
 * the expanded state.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast throws if di is null or is not a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog

        // достаём контейнер шторки и ставим ему прозрачный фон
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // If no container is found, the dialog stays unchanged.
        bottomSheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT)

            // 1) получаем behavior
            val behavior = BottomSheetBehavior.from(it)
            behavior.G(true)
            behavior.T = true
            // 2) сразу разворачиваем
            behavior.J(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
