/*
 * Outlines items held by SwipeViewHolder as connected cards: a run of such items reads as one
 * card, rounded at the top of its first item and at the bottom of its last. onDrawOver checks each
 * visible child's neighbours, picks one of the radius arrays built in init, and strokes over the
 * drawn children with one Paint. The Path and RectF are reused for every child, so the path must
 * be reset before each shape.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.R
import app.task.holder.SwipeViewHolder

class RoundedBorderDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    /**
     * A stroke straddles its outline, so half the stroke width falls outside each child's bounds.
     */
    private val paint: Paint
    private val path = Path()
    private val rect = RectF()

    // Define different radius arrays (TOP = Top Corners Only)
    private val topRadii: FloatArray
    private val bottomRadii: FloatArray
    private val allRadii: FloatArray

    init {
        val width = context.resources.getDimensionPixelSize(R.dimen.m3_comp_card_outlined_container_outline_width).toFloat()
        val stroke = ContextCompat.getColor(context, R.color.m3_sys_color_dynamic_light_outline_variant)
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.m3_comp_card_outlined_container_shape).toFloat()

        // Assigning flags replaces the whole flag set, so anti-aliasing survives only because
        // ANTI_ALIAS_FLAG is set again here.
        paint = Paint().apply {
            this.color = stroke
            style = Paint.Style.STROKE
            strokeWidth = width
            isAntiAlias = true
            flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        }

        // Path radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left. The
        // first four values therefore round the top corners, and the last four round the bottom
        // ones.
        topRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )

        bottomRadii = floatArrayOf(
            0f, 0f, 0f, 0f,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        allRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            if (parent.getChildViewHolder(child) is SwipeViewHolder) {
                val position = parent.getChildAdapterPosition(child)
                // A card starts or ends a group when its neighbour is not a card of the same kind
                val isFirst = position == 0 || (position - 1 >= 0 && position - 1 < (parent.adapter?.itemCount ?: 0) && parent.findViewHolderForAdapterPosition(position - 1) !is SwipeViewHolder)
                // findViewHolderForAdapterPosition gives null when the neighbour has no laid-out
                // view, and null !is SwipeViewHolder is true. A card beside an off-screen item is
                // therefore treated as an end of its group.
                val isLast = position == (parent.adapter?.itemCount?.minus(1) ?: -1) || (position + 1 >= 0 && position + 1 < (parent.adapter?.itemCount ?: 0) && parent.findViewHolderForAdapterPosition(position + 1) !is SwipeViewHolder)
                val isSingle = isFirst && isLast
                val isMiddle = !isFirst && !isLast

                val left = child.left.toFloat()
                val top = child.top.toFloat()
                val right = child.right.toFloat()
                val bottom = child.bottom.toFloat()

                path.reset()

                when {
                    isSingle -> { // Fully rounded card
                        rect.set(left, top, right, bottom)
                        path.addRoundRect(rect, allRadii, Path.Direction.CW)
                    }
                    isFirst -> { // Only top corners rounded
                        rect.set(left, top, right, bottom)
                        path.addRoundRect(rect, topRadii, Path.Direction.CW)
                    }
                    isLast -> { // Only bottom corners rounded
                        rect.set(left, top, right, bottom)
                        path.addRoundRect(rect, bottomRadii, Path.Direction.CW)
                    }
                    else -> { // Middle card: its edges are drawn as lines below
                    }
                }

                c.drawPath(path, paint)

                // Middle cards leave the path empty, so these lines draw the bottom and both
                // sides. The top edge is left to the bottom edge drawn for the card above.
                if (isMiddle) {
                    c.drawLine(left, bottom, right, bottom, paint)
                    c.drawLine(left, top, left, bottom, paint)
                    c.drawLine(right, top, right, bottom, paint)
                }
            }
        }
    }
}
