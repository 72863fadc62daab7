/*
 * Sets each side of a view's padding to basePadding plus the matching inset; for example, a bottom
 * of 12 plus an inset of 48 gives 60. Recomputing from the stored base keeps repeated dispatches
 * from adding up.
 */
package app.ui

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import androidx.core.graphics.Insets

class PaddingInsetsListener(val basePadding: Insets) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(2)
        v.setPadding(
            basePadding.left + systemInsets.left,
            basePadding.top + systemInsets.top,
            basePadding.right + systemInsets.right,
            basePadding.bottom + systemInsets.bottom
        )
        return insets
    }
}
