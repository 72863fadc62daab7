/*
 * When scrolling settles to idle, sets the dot count from the adapter and moves the indicator to
 * the position findCurrentPosition reports. While scrolling, each onScrolled call delegates to
 * updateIndicator for continuous dot movement.
 */
package app.indicator

import app.ui.unboxOrZero

import androidx.recyclerview.widget.RecyclerView

import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator

class PagerScrollListener(
    private val indicator: ScrollingPagerIndicator,
    private val attacher: PagerAttacher,
): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || attacher.findCurrentPosition() == RecyclerView.NO_POSITION){
            return
        }
        val pos = attacher.findCurrentPosition()
        if (pos == RecyclerView.NO_POSITION) return

        indicator.setDotsCount(attacher.adapter?.itemCount.unboxOrZero())
        // The position is applied only when it falls inside the current adapter count.
        if (pos < attacher.adapter?.itemCount.unboxOrZero())
            indicator.setCurrentPosition(pos)
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = attacher.updateIndicator()
}
