package com.solrolio.view.customView.scrollingPagerIndicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.indicator.AttachRunnable
import app.indicator.DotsCountObserver
import app.indicator.PagerAttacher
import app.indicator.PagerScrollListener

/**
 * A row of dots under a RecyclerView pager: one dot per item, the current page's dot drawn
 * solid. [attachToPager] wires the [PagerAttacher] that keeps count and position in step.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The dot count; -1 until the indicator is attached to a pager. */
    var itemCount: Int = -1

    private var currentPosition = 0
    private var offset = 0f
    private val density = resources.displayMetrics.density
    private val dotSize = 6f * density
    private val spacing = 6f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Wires the attacher to [recyclerView]. Before the pager has an adapter the attach is posted
     * again, so it runs once the list is set up.
     */
    fun attachToPager(recyclerView: RecyclerView, attacher: PagerAttacher) {
        val adapter = recyclerView.adapter
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (adapter == null || layoutManager == null) {
            post(AttachRunnable(this, recyclerView, attacher))
            return
        }
        attacher.indicator = this
        attacher.recyclerView = recyclerView
        attacher.layoutManager = layoutManager
        attacher.adapter = adapter
        attacher.scrollListener = PagerScrollListener(this, attacher).also { recyclerView.addOnScrollListener(it) }
        attacher.observer = DotsCountObserver(this, attacher).also { adapter.registerAdapterDataObserver(it) }
        setDotsCount(adapter.itemCount)
        setCurrentPosition(layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0))
    }

    fun setDotsCount(count: Int) {
        if (itemCount == count) return
        itemCount = count
        if (currentPosition >= count) currentPosition = (count - 1).coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
        offset = 0f
        invalidate()
    }

    /** [fraction] of the way from page [position] to the next one. */
    fun onPageScrolled(fraction: Float, position: Int) {
        currentPosition = position
        offset = fraction
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = itemCount.coerceAtLeast(0)
        val width = (count * dotSize + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = dotSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        val cy = height / 2f
        for (i in 0 until itemCount.coerceAtLeast(0)) {
            val cx = paddingLeft + radius + i * (dotSize + spacing)
            // The current dot fades out as the pager moves on, and the next one fades in.
            val weight = when (i) {
                currentPosition -> 1f - offset
                currentPosition + 1 -> offset
                else -> 0f
            }
            paint.color = Color.argb((80 + 175 * weight).toInt(), 0, 0, 0)
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
