package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Every item gets the same offsets, so two neighbours are bottom + top apart. With top 8 and
 * bottom 8, the gap is 16, and the list ends get 8.
 */
class SpacingDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {
    /**
     * Sets the fixed spacing as the offsets of every item.
     *
     * @param outRect      Rect that receives the offsets
     * @param view         Target view
     * @param parent     RecyclerView to which the item decoration is attached
     * @param state      Current state of RecyclerView
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.top = top
        outRect.right = right
        outRect.bottom = bottom
    }
}
