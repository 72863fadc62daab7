package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Sets the bottom padding to the given padding plus the navigation bar inset.
 */
class BottomPaddingInsetsListener(private val bottomPadding: Int): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val bottom = bottomPadding + insets.bottom
        // The base padding comes from the constructor, so repeated inset passes don't stack, e.g.
        // 16 + 48 = 64.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)

        // Insets are returned unconsumed so other views still receive them.
        return windowInsets
    }
}
