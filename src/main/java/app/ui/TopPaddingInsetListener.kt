/*
 * Sets only the top padding, to topPadding plus the top inset, and keeps the view's current left,
 * right and bottom padding. Starting from topPadding each time stops repeated dispatches from
 * adding up.
 */
package app.ui

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View

class TopPaddingInsetListener(val topPadding: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(129)
        val newTop = topPadding + systemBars.top
        v.setPadding(v.paddingLeft, newTop, v.paddingRight, v.paddingBottom)
        return insets
    }
}
