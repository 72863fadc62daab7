/*
 * Once scrolling settles to idle, looks up the view the PagerSnapHelper snaps to and reports its
 * adapter position.
 */
package app.listeners

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class SnapScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val onSnapApplied: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = recyclerView.layoutManager ?: return

            val snapView = snapHelper.findSnapView(manager)
            // -1 stands for no snap view. The callback still fires on every idle state, even when
            // the position is unchanged.
            val snapPosition = snapView?.let { manager.getPosition(it) } ?: -1
            if (snapPosition != -1) {
                onSnapApplied(snapPosition)
            }
        }
    }
}
