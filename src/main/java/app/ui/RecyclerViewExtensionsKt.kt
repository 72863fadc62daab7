/*
 * Shortcuts for ViewHolder string lookup and RecyclerView setup. Both list setups attach an
 * optional snap helper, install a new LinearLayoutManager with item prefetch off, and set the
 * adapter. The vertical setup then gives its layout manager to the optional load-more and
 * visible-items listeners before registering them as scroll listeners.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.LoadMoreScrollListener
import app.listeners.VisibleItemsScrollListener
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Resolves strings through the item view's context.
 */
fun RecyclerView.ViewHolder.getFormattedString(@StringRes res: Int, vararg formatArgs: Any): String {
    return itemView.context.getString(res, *formatArgs)
}

fun RecyclerView.ViewHolder.getString2(@StringRes res: Int): String {
    return itemView.context.getString(res)
}

fun RecyclerView.setupHorizontalList(
    adapter: RecyclerView.Adapter<*>,
    attachHelper: PagerSnapHelper? = null
) {
    attachHelper?.attachToRecyclerView(this@setupHorizontalList)
    // The layout runs left to right, not reversed.
    layoutManager = LinearLayoutManager(this@setupHorizontalList.context, LinearLayoutManager.HORIZONTAL, false).also { it.isItemPrefetchEnabled = false }
    this.adapter = adapter
    setHasFixedSize(false)
}

/** A vertical list showing [adapter]. */
fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>) = setupVerticalList(adapter)

fun RecyclerView.setupVerticalList(
    adapter: RecyclerView.Adapter<*>,
    decoration: RecyclerView.ItemDecoration? = null,
    loadMoreListener: LoadMoreScrollListener? = null,
    visibleItemsListener: VisibleItemsScrollListener? = null,
    snapHelper: PagerSnapHelper? = null
) {
    snapHelper?.attachToRecyclerView(this)
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).also { it.isItemPrefetchEnabled = false }
    this@setupVerticalList.adapter = adapter
    loadMoreListener?.also { listener ->
        listener.layoutManager = this.layoutManager as LinearLayoutManager
        addOnScrollListener(listener)
    }
    visibleItemsListener?.also { listener ->
        listener.layoutManager = this.layoutManager as LinearLayoutManager
        addOnScrollListener(listener)
    }
    // The decoration is added last, after any scroll listeners.
    decoration?.also { addItemDecoration(it) }
}

inline fun RecyclerView.scrollToPosition(position: Int) {
    // Animates to position using a fresh RecyclerView.State; it does nothing while no layout
    // manager is set.
    this@scrollToPosition.layoutManager?.smoothScrollToPosition(this@scrollToPosition, RecyclerView.State(), position)
}
