/*
 * Sets a view's top margin to topMargin plus the top inset of the requested types, so 8 plus 24
 * gives 32. The other margins are left unchanged.
 */
package app.ui

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup

class TopMarginInsetListener(val topMargin: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(129)
        val margin = v.layoutParams as ViewGroup.MarginLayoutParams
        margin.topMargin = topMargin + barInsets.top
        v.layoutParams = margin
        return insets
    }
}
