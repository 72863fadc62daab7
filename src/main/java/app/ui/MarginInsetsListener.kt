/*
 * Pushes a view's four margins out by the navigation bar insets. Each dispatch starts again from
 * the stored original margins, so the margins never grow across repeated calls.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Sets each margin to its original value plus the matching navigation bar inset.
 */
class MarginInsetsListener(private val originalMargins: Insets):OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = (originalMargins.left + insets.left)
            topMargin = originalMargins.top + insets.top
            rightMargin = originalMargins.right + insets.right
            // For example, an original bottom of 8 with a 48 inset gives 56.
            bottomMargin = originalMargins.bottom + insets.bottom
            // Reassigning the params makes the view request a new layout with the updated margins.
            view.layoutParams = this
        }
        // The insets are returned unchanged rather than consumed.
        return windowInsets
    }
}
