package app.listeners

import androidx.viewpager2.widget.ViewPager2

open class PageChangeCallback(
    private val block: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Final overrides leave block as the only way subclasses react.
     */
    final override fun a(value: Int) {}

    final override fun b(offset: Float, position: Int, offsetPixels: Int) {}

    final override fun c(position: Int) {
        block(position)
    }
}
