/*
 * Keeps a view clear of the navigation bar by setting its bottom margin to a fixed base plus the
 * current bottom inset. The insets are returned unchanged rather than consumed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomMarginInsetsListener(private val bottomMargin: Int): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The margin starts from the base on every dispatch, so it never accumulates; a base
            // of 16 with a 48 inset gives 64.
            bottomMargin = this@BottomMarginInsetsListener.bottomMargin + insets.bottom
            view.layoutParams = this
        }
        return windowInsets
    }
}
