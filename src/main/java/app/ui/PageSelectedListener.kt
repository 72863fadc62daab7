package app.ui

import androidx.viewpager2.widget.ViewPager2

class PageSelectedListener(private val callback: OtherTextHandler) : ViewPager2.OnPageChangeCallback() {
    /**
     * Runs the callback on every call, ignoring the position.
     */
    override fun c(position: Int) {
        callback.invoke()
    }
}
