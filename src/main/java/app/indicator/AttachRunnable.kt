/*
 * Resets the indicator's itemCount to -1 and then attaches it to the RecyclerView through
 * PagerAttacher, packaged as a Runnable so the attach can run later.
 */
package app.indicator

import androidx.recyclerview.widget.RecyclerView

import com.solrolio.view.customView.scrollingPagerIndicator.ScrollingPagerIndicator

class AttachRunnable(
    private val indicator: ScrollingPagerIndicator,
    private val recyclerView: RecyclerView,
    private val attacher: PagerAttacher
) : Runnable{

    override fun run() {
        indicator.itemCount = -1
        indicator.attachToPager(recyclerView, attacher)
    }
}
