/*
 * Links a ScrollingPagerIndicator to a RecyclerView driven by a LinearLayoutManager, holding the
 * state that PagerScrollListener and DotsCountObserver call back into. findCurrentPosition reports
 * the adapter position of a child lying within a centered window, and PagerScrollListener calls it
 * when scrolling stops. updateIndicator finds the child whose trailing edge is nearest past the
 * reference point and passes a fractional offset to the indicator for smooth movement. Child sizes
 * are measured once from the first child with a nonzero size and then cached.
 */
package app.indicator

import app.ui.unboxOrZero

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator

class PagerAttacher{

    var indicator: ScrollingPagerIndicator? = null
    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var adapter: RecyclerView.Adapter<*>? = null
    var scrollListener: PagerScrollListener? = null
    var observer: DotsCountObserver? = null

    private var cachedWidthOffset: Int = 0
    private var cachedHeightOffset: Int = 0


    //====>Index Calculation Logic
    fun findCurrentPosition(): Int {
        // Horizontal window example: with a RecyclerView width of 1000 and a child width of 400,
        // the window runs from 300 to 700, so a child at x=300 ends at 700 and qualifies.
        for (i in 0 until recyclerView?.childCount.unboxOrZero()) {
            val pos = recyclerView!!.getChildAt(i)

            var scrolledChildPosition = pos.x
            var scrolledChildLength = pos.measuredWidth.toFloat()
            var rvCenterPoint = getCenterX()

            var rvContainerMax = ((recyclerView?.measuredWidth.unboxOrZero() - getWidthOffset()) / 2f) + getWidthOffset()
            // Vertically, the window is (height minus child height)/2 up to getCenterY, which is
            // that value plus the child height.
            if (layoutManager?.orientation == RecyclerView.VERTICAL){
                scrolledChildPosition = pos.y
                scrolledChildLength =  pos.measuredHeight.toFloat()
                rvCenterPoint = ((recyclerView?.measuredHeight.unboxOrZero() - getHeightOffset()) / 2f)
                rvContainerMax = getCenterY()
            }

            if (scrolledChildPosition >= rvCenterPoint &&  (scrolledChildPosition + scrolledChildLength) <= rvContainerMax) {
                val vh: RecyclerView.ViewHolder? = recyclerView!!.findContainingViewHolder(pos)
                if (vh!= null && vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    return vh.bindingAdapterPosition
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    fun getHeightOffset(): Float {
        // A cache value of zero is treated as not yet measured, so the lookup repeats until some
        // child reports a nonzero height; after that, the first value is kept.
        if (cachedHeightOffset == 0) {
            var offset = 0
            for (index in 0 until recyclerView?.childCount.unboxOrZero()) {
                val child = recyclerView?.getChildAt(index)
                if (child?.measuredHeight != 0) {
                    offset = child?.measuredHeight.unboxOrZero()

                    cachedHeightOffset = offset
                    break
                }
            }
        }
        return cachedHeightOffset.toFloat()
    }

    fun getWidthOffset(): Float {
        if (cachedWidthOffset == 0) {
            var offset = 0
            // Unlike the height lookup, recyclerView must be non-null here.
            for (index in 0 until recyclerView!!.childCount) {
                val child = recyclerView?.getChildAt(index)
                if (child?.measuredWidth != 0) {
                    offset = child?.measuredWidth.unboxOrZero()
                    cachedWidthOffset = offset

                    break
                }
            }
        }
        return cachedWidthOffset.toFloat()
    }

    fun getCenterY(): Float {
        // Example: with a height of 1000 and a child height of 400, spaceAtTop is 300 and the
        // result is 700, the bottom edge of a centered child.
        val spaceAtTop = (recyclerView?.measuredHeight.unboxOrZero() - getHeightOffset()) / 2f
        return spaceAtTop + getHeightOffset()
    }

    fun getCenterX(): Float = (recyclerView?.measuredWidth.unboxOrZero() - getWidthOffset()) / 2f
    //<====Index Calculation Logic

    fun updateIndicator() {
        // This counts attached child views, not adapter items.
        val itemCount = layoutManager!!.childCount
        if (itemCount == 0) return
        var min = Int.MAX_VALUE
        var anchorView: View? = null
        // Keeps the child whose trailing edge (x plus width) is smallest while still at or beyond
        // the reference point.
        for (position in 0 until itemCount) {
            val view = layoutManager?.getChildAt(position)
            if (layoutManager?.orientation == LinearLayoutManager.HORIZONTAL) {
                val x = view?.x?.toInt().unboxOrZero()
                if ((view?.measuredWidth.unboxOrZero()) + x < min &&
                    ((view?.measuredWidth.unboxOrZero()) + x) >= getCenterX()
                ) {
                    min = (view?.measuredWidth.unboxOrZero()) + x
                    anchorView = view
                }
            } else {
                val y = view?.y?.toInt()
                if (view!!.measuredHeight + y!! < min && (view.measuredHeight + y) >= getCenterY()) {
                    min = view.measuredHeight + y
                    anchorView = view
                }
            }
        }

        anchorView ?: return
        var position = recyclerView!!.getChildAdapterPosition(anchorView)

        if (position== RecyclerView.NO_POSITION) return

        val totalCount = adapter!!.itemCount
        // Positions past the adapter count wrap around; for example, position 12 with 5 items
        // becomes 2.
        if (position >= totalCount && totalCount != 0) {
            position %= totalCount
        }

        // Example: a reference point of 300 and an anchor at x=100 with width 400 give a fraction
        // of 0.5.
        val fraction: Float =
            if (layoutManager?.orientation == LinearLayoutManager.HORIZONTAL) (getCenterX() - anchorView.x) / (anchorView.measuredWidth ) else (getCenterY() - anchorView.y) / anchorView.measuredHeight

        // Fractions outside 0..1, such as those from an anchor before the reference point, are not
        // forwarded.
        if (fraction in 0.0..1.0 && position < totalCount) {
            indicator?.onPageScrolled(fraction, position)
        }
    }
}
