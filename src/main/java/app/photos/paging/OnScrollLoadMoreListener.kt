package app.photos.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore whenever the scroll test passes. Nothing here stops repeat calls while a load
 * is already under way.
 */
class OnScrollLoadMoreListener(
    val layoutManager: GridLayoutManager,
    val pagingConfig: PagingConfig
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // With threshold 12, first 5 and last 15 gives 15 <= 17, so it loads. Last 20 gives 20 >
        // 17, so it does not.
        if (lastVisibleItemPosition <= (firstVisibleItemPosition + pagingConfig.threshold)) {
            pagingConfig.loadMoreListener?.onLoadMore()
        }
    }
}
