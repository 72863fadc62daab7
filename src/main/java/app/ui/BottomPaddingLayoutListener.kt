/*
 * Sets a container's bottom padding to one view's measured height plus its vertical margins, taken
 * from the view's first layout.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class BottomPaddingLayoutListener(private val container: ViewGroup) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot listener, so later layouts of the view leave
        // the padding alone.
        v.removeOnLayoutChangeListener(this)
        // Views without margin layout params add 0.
        val margins = (v.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            bottomMargin + topMargin
        } ?: 0
        val paddings = v.measuredHeight + margins
        container.setPadding(
            container.paddingLeft,
            container.paddingTop,
            container.paddingRight,
            paddings
        )
    }
}
