/*
 * On every scroll event, passes the range of visible item positions to onItemsVisible. Nothing
 * happens until layoutManager is assigned.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VisibleItemsScrollListener(
    private val onItemsVisible: (IntRange) -> Unit
) : RecyclerView.OnScrollListener() {

    var layoutManager: LinearLayoutManager? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        layoutManager?.run {
            val start = findFirstVisibleItemPosition()
            val end = findLastVisibleItemPosition()

            // With no visible items, both ends are RecyclerView.NO_POSITION, which gives the range
            // -1..-1.
            onItemsVisible(start..end)
        }
    }
}
