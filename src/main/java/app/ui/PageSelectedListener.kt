/*
 * Runs the given action whenever ViewPager2 selects a page and discards the position.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2

class PageSelectedListener(private val callback: () -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        callback.invoke()
    }
}
