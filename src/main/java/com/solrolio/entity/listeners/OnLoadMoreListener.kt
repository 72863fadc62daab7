/*
 * Declares one callback that takes no arguments and returns nothing, for implementers to supply.
 */
package com.solrolio.entity.listeners

interface OnLoadMoreListener {
    fun onLoadMore()
}
