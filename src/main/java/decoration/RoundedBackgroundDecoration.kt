package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.tasks3.TaskListViewHolder
import com.solrolio.R

/**
 * Outlines each run of adjacent TaskListViewHolder items as one group: the first has rounded top
 * corners, the last has rounded bottom corners, and the ones between have straight sides.
 */
class RoundedBackgroundDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val paint: Paint
    private val path = Path()
    private val rect = RectF()

    // Define different radius arrays
    private val topRadii: FloatArray
    private val bottomRadii: FloatArray
    private val allRadii: FloatArray

    init {
        val width = context.resources.getDimensionPixelSize(R.dimen.m3_comp_card_outlined_container_outline_width).toFloat()
        val stroke = ContextCompat.getColor(context, R.color.m3_sys_color_dynamic_light_outline_variant)
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.m3_comp_card_outlined_container_shape).toFloat()

        paint = Paint().apply {
            color = stroke
            style = Paint.Style.STROKE
            strokeWidth = width
            isAntiAlias = true
            flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        }

        // Radii are x/y pairs ordered top-left, top-right, bottom-right, bottom-left.
        // addRoundRectPath overrides the left pairs.
        topRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )  // Top-left, Top-right rounded

        bottomRadii = floatArrayOf(
            0f, 0f, 0f, 0f,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )  // Bottom-left, Bottom-right rounded

        allRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )  // All corners rounded
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            if (parent.getChildViewHolder(child) is TaskListViewHolder) {
                val position = parent.getChildAdapterPosition(child)
                // A card starts or ends a group when its neighbour is not a card of the same kind
                val isFirst = position == 0 || (position - 1 >= 0 && position - 1 < (parent.adapter?.itemCount ?: 0) && parent.findViewHolderForAdapterPosition(position - 1) !is TaskListViewHolder)
                // A neighbour that is not laid out gives a null holder, which counts as "not a
                // task list item". So items at the screen edge close their group. With no adapter,
                // the end check compares against -1.
                val isLast = position == (parent.adapter?.itemCount?.minus(1) ?: -1) || (position + 1 >= 0 && position + 1 < (parent.adapter?.itemCount ?: 0) && parent.findViewHolderForAdapterPosition(position + 1) !is TaskListViewHolder)
                val isSingle = isFirst && isLast
                val isMiddle = !isFirst && !isLast

                val left = child.left.toFloat()
                val top = child.top.toFloat()
                val right = child.right.toFloat()
                val bottom = child.bottom.toFloat()

                // The path is shared, so it is reset for each item. A middle item leaves it empty,
                // and drawPath then draws nothing.
                path.reset()

                when {
                    isSingle -> addRoundRectPath(left, top, right, bottom, allRadii, path) // Fully rounded

                    isFirst -> addRoundRectPath(left, top, right, bottom, topRadii, path) // Only top corners rounded

                    isLast -> addRoundRectPath(left, top, right, bottom, bottomRadii, path) // Only bottom corners rounded

                    else -> {
                        // Middle card -> edges are drawn as lines below
                    }
                }

                // Draw the outline
                c.drawPath(path, paint)

                // No top line is drawn, because the item above already draws that shared edge as
                // its own bottom.
                if (isMiddle) {
                    c.drawLine(left, bottom, right, bottom, paint)
                    c.drawLine(left, top, left, bottom, paint)
                    c.drawLine(right, top, right, bottom, paint)
                }
            }
        }
    }

    /**
     * Adds a RoundRect to the path with its top-left and bottom-left corners made square.
     * The given radii array is changed in place.
     */
    private fun addRoundRectPath(left: Float, top: Float, right: Float, bottom: Float, radii: FloatArray, path: Path) {
        rect.set(left, top, right, bottom)

        // Set top-left and bottom-left radii to 0 (square corners)
        radii[0] = 0f // Top-left X
        radii[1] = 0f // Top-left Y
        radii[6] = 0f // Bottom-left X
        radii[7] = 0f // Bottom-left Y

        // With indices 0-1 and 6-7 zeroed, only the right corners can be rounded. For example,
        // allRadii ends up rounding just top-right and bottom-right.
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }
}
