/*
 * Lays out a vertical list like LinearLayoutManager, then after every layout pass and vertical
 * scroll sets each attached child's scaleX and scaleY from how far its vertical center sits from
 * the list's center. Scale grows linearly from 1 at the center toward 1 + scaleRate at
 * translateDistance away and holds there beyond it; with the constants shown translateDistance is
 * 0, so every child gets scale 1.
 */
package com.example.ticker.core.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.min

class ZoomCenterItemLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // A zero-distance scroll reruns the scaling loop, so children are scaled right after a
        // fresh layout and not only once the user scrolls.
        scrollVerticallyBy(0, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // scrollVerticallyBy方法返回的是实际可以滑动的dy距离
        val scrollBy = super.scrollVerticallyBy(dy, recycler, state)
        val midpoint = height / 2.0f
        val translateXLine = 0.0f
        // For a list 800 px tall, midpoint is 400 and translateDistance is 400 * 0 = 0.
        val translateDistance = midpoint * translateXLine
        val scaleRate = 0.0f

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child?.let {
                val childMidpoint = (getDecoratedBottom(it) + getDecoratedTop(it)) / 2.0f

                val d0 = 0.0f
                val d1 = (midpoint - childMidpoint).absoluteValue
                val d = min(translateDistance, d1)
                // A zero-length range would divide by zero and give a NaN scale
                val s = if (translateDistance == d0) {
                    1.0f
                } else {
                    (d - d0) * (scaleRate - d0) / (translateDistance - d0) + 1.0f
                }
                it.scaleX = s
                it.scaleY = s
            }
        }
        // Returning the distance super consumed keeps RecyclerView's scroll bookkeeping as it
        // would be without the scaling.
        return scrollBy
    }
}
