/*
 * Sets a view's bottom margin to bottomMargin plus the larger bottom inset of the two inset types
 * read. For example, 16 with inset bottoms of 48 and 300 gives 316.
 */
package app.ui

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup

class BottomMarginInsetListener(val bottomMargin: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(2)
        val imeInsets = insets.getInsets(8)
        val margin = v.layoutParams as ViewGroup.MarginLayoutParams
        margin.bottomMargin = bottomMargin + maxOf(barInsets.bottom, imeInsets.bottom)
        v.layoutParams = margin
        return insets
    }
}
