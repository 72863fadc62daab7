/*
 * Bundles the photo adapter, an optional load-more listener and a fixed 12-item threshold for
 * paging.
 */
package app.photos.paging

import android.content.Context
import com.solrolio.entity.listeners.OnLoadMoreListener
import photos.adapter.PhotoAdapter

class PagingConfig(
    context: Context,
    val adapter: PhotoAdapter,
    listener: OnLoadMoreListener?
) {
    val threshold: Int = 12
    val loadMoreListener: OnLoadMoreListener? = listener
}
