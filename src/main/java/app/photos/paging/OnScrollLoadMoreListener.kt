/*
 * Drives paging for a photo grid. After every scroll callback, it compares the adapter's item
 * count with the last visible position plus the config's threshold, and asks the config's listener
 * to load more.
 */
package app.photos.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OnScrollLoadMoreListener(
    val layoutManager: GridLayoutManager,
    val pagingConfig: PagingConfig
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // With threshold 12 and 40 items, last 30 gives 40 <= 42, so it loads. Last 20 gives 40 >
        // 32, so it does not.
        if (layoutManager.itemCount <= (lastVisibleItemPosition + pagingConfig.threshold)) {
            // This runs on each scroll event that meets the condition, in either direction; a null
            // listener skips it.
            pagingConfig.loadMoreListener?.onLoadMore()
        }
    }
}
