package com.solrolio.view.customView.swipeRecycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of swipe rows: a touch that starts outside the row whose menu is open closes that menu,
 * so only one row shows its menu at a time.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val hitRect = Rect()

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            for (i in 0 until childCount) {
                val row = getChildAt(i)
                row.getHitRect(hitRect)
                if (!hitRect.contains(e.x.toInt(), e.y.toInt())) closeOpenMenus(row)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun closeOpenMenus(view: View) {
        if (view is SwipeLayout && (view.isStartMenuOpened || view.isEndMenuOpened)) view.closeMenu(true)
        if (view is ViewGroup) for (i in 0 until view.childCount) closeOpenMenus(view.getChildAt(i))
    }
}
