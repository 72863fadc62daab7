package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list so the item at [position] is at the top; a position outside the list is ignored.
 */
fun RecyclerView.scrollToItem(position: Int) {
    val count = adapter?.itemCount ?: 0
    if (position !in 0 until count) return
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: scrollToPosition(position)
}
