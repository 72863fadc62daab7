/*
 * Slides the content child sideways with a ViewDragHelper, between minus the end menu's width and
 * plus the start menu's width, so a positive offset uncovers the start menu and a negative one the
 * end menu. Drags and direct moves both end in contentOffset, which onLayout puts back after each
 * layout, and in updateOpenedMenu, which sends close and then open callbacks when the uncovered
 * menu changes. The content can be grabbed only while swipeFlags is nonzero and at least one menu
 * exists.
 */
package com.solrolio.view.customView.swipeRecycler

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * A row whose content slides sideways to uncover a menu behind it. The child laid out with
 * layout_gravity start is the start (left) menu, the child with layout_gravity end is the end
 * (right) menu, and the other child is the content, drawn on top of both.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Told of every move of the content; menuView is the menu being uncovered.
     */
    interface Listener {
        fun onMenuOpened(menuView: View) {}
        fun onMenuClosed(menuView: View) {}
        fun onSwipe(menuView: View, progress: Float) {}
        fun onSwipeStateChanged(menuView: View, state: Int) {}
    }

    private val listeners = mutableListOf<Listener>()
    private var startMenu: View? = null
    private var endMenu: View? = null
    private var content: View? = null
    private var openedMenu: View? = null
    /**
     * The content's left edge measured from its laid-out place: 0 when closed, positive toward the
     * start menu, negative toward the end menu.
     */
    private var contentOffset = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int) =
            child === content && swipeFlags != 0 && (startMenu != null || endMenu != null)

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // Keeps the parent list from taking over the gesture as its own scroll once this row
            // holds the drag.
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun getViewHorizontalDragRange(child: View) = (startMenu?.width ?: 0) + (endMenu?.width ?: 0)

        // With a 200 px start menu and a 150 px end menu, left stays within -150..200, so the
        // content never slides past a menu's width.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) =
            left.coerceIn(-(endMenu?.width ?: 0), startMenu?.width ?: 0)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = child.top

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            contentOffset = left
            val menu = menuFor(left) ?: return
            // For example, left 50 over a 200 px menu gives 0.25; the floor of 1 avoids dividing
            // by zero while the menu has no width yet.
            val progress = abs(left).toFloat() / menu.width.coerceAtLeast(1)
            // Iterates over a copy, so a listener may add or remove listeners inside its callback.
            listeners.toList().forEach { it.onSwipe(menu, progress) }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val left = releasedChild.left
            val target = when {
                // Snaps open on a fling toward the menu, or with no fling when more than half is
                // uncovered: with a 200 px start menu, a release at 120 with no velocity settles
                // at 200, a release at 80 settles at 0, and a fling back the other way always
                // closes.
                left > 0 && (xvel > 0 || (xvel == 0f && left > (startMenu?.width ?: 0) / 2)) -> startMenu?.width ?: 0
                left < 0 && (xvel < 0 || (xvel == 0f && -left > (endMenu?.width ?: 0) / 2)) -> -(endMenu?.width ?: 0)
                else -> 0
            }
            dragHelper.settleCapturedViewAt(target, releasedChild.top)
            postInvalidateOnAnimation()
        }

        override fun onViewDragStateChanged(state: Int) {
            // When the content is back at 0 no menu is uncovered, so the state is reported against
            // the menu that was open.
            val menu = menuFor(contentOffset) ?: openedMenu
            if (menu != null) listeners.toList().forEach { it.onSwipeStateChanged(menu, state) }
            if (state == ViewDragHelper.STATE_IDLE) updateOpenedMenu()
        }
    })

    /**
     * The null check keeps this false when there is no start menu and nothing is open, a case
     * where both sides would be null.
     */
    val isStartMenuOpened: Boolean
        get() = startMenu != null && openedMenu === startMenu

    val isEndMenuOpened: Boolean
        get() = endMenu != null && openedMenu === endMenu

    fun addListener(listener: Listener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Which way the content may be swiped; 0 keeps it in place (a card shown for picking). */
    private var swipeFlags = -1

    fun setSwipeFlags(flags: Int) {
        swipeFlags = flags
    }

    fun openLeftMenu() {
        moveContentTo(startMenu?.width ?: return, true)
    }

    fun openRightMenu() {
        moveContentTo(-(endMenu?.width ?: return), true)
    }

    fun closeMenu(animate: Boolean) = moveContentTo(0, animate)

    private fun menuFor(offset: Int): View? = when {
        offset > 0 -> startMenu
        offset < 0 -> endMenu
        else -> null
    }

    private fun moveContentTo(target: Int, animate: Boolean) {
        val view = content ?: return
        // Before the first layout the move is applied directly; an animated settle is carried on
        // by computeScroll and reports through the drag callbacks.
        if (animate && isLaidOut) {
            if (dragHelper.smoothSlideViewTo(view, target, view.top)) postInvalidateOnAnimation()
        } else {
            view.offsetLeftAndRight(target - view.left)
            contentOffset = target
            updateOpenedMenu()
        }
    }

    private fun updateOpenedMenu() {
        val nowOpened = menuFor(contentOffset)
        val wasOpened = openedMenu
        if (nowOpened === wasOpened) return
        openedMenu = nowOpened
        if (wasOpened != null) listeners.toList().forEach { it.onMenuClosed(wasOpened) }
        if (nowOpened != null) listeners.toList().forEach { it.onMenuOpened(nowOpened) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Gravity is resolved to left or right for the layout direction, so in a right-to-left
            // layout a child with start gravity becomes endMenu.
            val gravity = GravityCompat.getAbsoluteGravity(
                (child.layoutParams as LayoutParams).gravity, layoutDirection
            ) and Gravity.HORIZONTAL_GRAVITY_MASK
            when {
                gravity == Gravity.LEFT && startMenu == null -> startMenu = child
                gravity == Gravity.RIGHT && endMenu == null -> endMenu = child
                else -> content = child
            }
        }
        // Moves the content to the end of the drawing order, so it covers the menus.
        content?.bringToFront()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new layout puts the content back at the start; keep it where the user left it.
        content?.offsetLeftAndRight(contentOffset)
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }
}
