/*
 * Reduces ViewPager2 page changes to one callback: only page selection forwards its position to
 * block, and the scroll hooks are sealed as no-ops.
 */
package app.listeners

import androidx.viewpager2.widget.ViewPager2

open class PageChangeCallback(
    private val block: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    final override fun onPageScrollStateChanged(state: Int) {}

    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    final override fun onPageSelected(position: Int) {
        block(position)
    }
}
