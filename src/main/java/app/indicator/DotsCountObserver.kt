/*
 * Keeps the indicator's dot count in step with the adapter. Every change notification, whatever
 * its range or payload, recounts the dots from attacher.adapter and asks the attacher to
 * reposition the indicator.
 */
package app.indicator

import androidx.recyclerview.widget.RecyclerView

import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator

class DotsCountObserver (
    private val indicator: ScrollingPagerIndicator,
    private val attacher: PagerAttacher,
    ): RecyclerView.AdapterDataObserver() {

    override fun onChanged() = udpateDotCount()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = udpateDotCount()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = udpateDotCount()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = udpateDotCount()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = udpateDotCount()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = udpateDotCount()

    private fun udpateDotCount(){
        // attacher.adapter must be set before any notification arrives; otherwise this throws.
        indicator.setDotsCount(attacher.adapter!!.itemCount)
        attacher.updateIndicator()
    }
}
