package app.ui

import androidx.viewpager2.widget.ViewPager2

class PageSelectedListener(private val callback: OtherTextHandler) : ViewPager2.e_2() {
    /**
     * Runs the callback on every call, ignoring the position.
     */
    override fun c(position: Int) {
        callback.invoke()
    }
}
