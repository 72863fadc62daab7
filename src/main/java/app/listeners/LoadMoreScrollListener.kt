/*
 * Calls onLoadMore on every scroll event while the last visible item is near the list end. Nothing
 * happens until layoutManager is assigned.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener : RecyclerView.OnScrollListener() {

    var onLoadMore: () -> Unit = {}

    var layoutManager: LinearLayoutManager? = null
    private val visibleThreshold = 10

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager?.run {
            // With 50 items, last position 40 gives 50, which does not fire. Last position 41
            // gives 51 and fires, and it fires again on each further scroll until itemCount grows.
            if (findLastVisibleItemPosition() + visibleThreshold > itemCount) {
                onLoadMore.invoke()
            }
        }
    }
}
