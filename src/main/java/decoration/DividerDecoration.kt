/*
 * Spaces and separates the rows of a vertical list. getItemOffsets reserves a gap above and below
 * each item, and onDraw paints one drawable inside that gap under every visible child except the
 * last. All four sizes arrive in dp and are turned into pixels once in init. Both callbacks then
 * read those pixel values and the divider's intrinsic height.
 */
package decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.ui.unboxOrZero
import com.solrolio.R

class DividerDecoration(
    resource: Resources,
    firstItemTopInset: Int,
    itemSpacing: Int,
    horizontalInset: Int,
    lastItemBottomInset: Int,
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?
    private val firstItemTopInset: Int
    private val itemSpacing: Int
    private val horizontalInset: Int
    private val lastItemBottomInset: Int

    private val dividerHeight: Int
        get() = divider?.intrinsicHeight.unboxOrZero()

    /**
     * Each dp value is multiplied by the system display density and truncated, so 5 dp at density
     * 2.625 gives 13.125, stored as 13 px.
     */
    init {
        divider = ResourcesCompat.getDrawable(resource, R.drawable.divider, null)
        this.firstItemTopInset = (firstItemTopInset * Resources.getSystem().displayMetrics.density).toInt()
        this.itemSpacing = (itemSpacing * Resources.getSystem().displayMetrics.density).toInt()
        this.horizontalInset = (horizontalInset * Resources.getSystem().displayMetrics.density).toInt()
        this.lastItemBottomInset = (lastItemBottomInset * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.layoutManager?.itemCount
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Without a layout manager the item count is null, and only the side insets below are set.
        if (itemCount != null) {
            if (adapterPosition == 0) {
                outRect.top = firstItemTopInset
                // Inner gaps are split in half between neighbours: a 2 px divider with 16 px
                // spacing gives 9 px below one item and 9 above the next. Odd sums lose a pixel to
                // integer division. A lone item also takes this branch, so it gets this half gap
                // instead of lastItemBottomInset.
                outRect.bottom = (dividerHeight + itemSpacing) / 2
            } else if (adapterPosition == itemCount - 1) {
                outRect.top = (dividerHeight + itemSpacing) / 2
                outRect.bottom = lastItemBottomInset
            } else {
                outRect.top = (dividerHeight + itemSpacing) / 2
                outRect.bottom = (dividerHeight + itemSpacing) / 2
            }
        }

        outRect.right = horizontalInset
        outRect.left = horizontalInset
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This is the index of the last child, which is skipped below.
        val childCount = parent.childCount - 1
        parent.children
            .forEachIndexed { i, child ->
                // Every child but the last gets a divider centred below it
                if (i != childCount) {
                    val dividerLeft = (child.right - child.left) + horizontalInset + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
                    val dividerRight = dividerLeft + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                    val center = dividerRight / 2
                    // The divider starts half the spacing below the child's bottom margin, inside
                    // the half gap reserved by getItemOffsets.
                    val dividerTop = (child.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) + (itemSpacing / 2)
                    val dividerBottom = dividerTop + dividerHeight
                    divider?.bounds = Rect(center - divider?.intrinsicWidth.unboxOrZero() / 2, dividerTop, center + divider?.intrinsicWidth.unboxOrZero() / 2, dividerBottom)
                    divider?.draw(canvas)
                }
            }
    }
}
