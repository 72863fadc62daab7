/*
 * ViewPager2 helpers for one-call setup and for moving between pages, with bounds checks against 0
 * and the adapter's item count.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.listeners.PageChangeCallback
import androidx.viewpager2.adapter.FragmentStateAdapter

fun ViewPager2.setup(
    adapter: FragmentStateAdapter,
    userInputEnabled: Boolean,
    onPageChange: (Int) -> Unit
) {
        this.registerOnPageChangeCallback(PageChangeCallback(onPageChange))
        this.isUserInputEnabled = userInputEnabled
        this.adapter = adapter
}

/**
 * Returns whether there was a previous page to go to; on page 0 nothing moves and the result is
 * false.
 */
fun ViewPager2.goToPrevious() =
    (currentItem - 1).let {
        if (it >= 0) setCurrentItem(it, true)
        it >= 0
    }

fun ViewPager2.goToNext() =
    (currentItem + 1).let {
        // With no adapter the count is taken as 0, so nothing moves.
        if (it < (adapter?.itemCount ?: 0)) setCurrentItem(it, true)
    }

/**
 * Jumps without animation, and only to a position inside 0 until itemCount; with no adapter it
 * does nothing.
 */
fun ViewPager2.setCurrentItemSafe(position: Int) = adapter?.let {
    if (position >= 0 && position < it.itemCount) {
        setCurrentItem(position, false)
    }
}
