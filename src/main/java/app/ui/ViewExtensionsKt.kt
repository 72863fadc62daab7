/*
 * View extensions that set padding and margins from window insets, change visibility with optional
 * transitions, and wrap click handlers in OnSingleClickListener. Each inset helper reads the
 * view's padding or margins once, when it is called, and hands those values to its listener as the
 * base. A second call therefore captures whatever values the view has at that moment as its new
 * base.
 */
package app.ui

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import app.listeners.OnSingleClickListener
import app.core.TransitionHelper
import androidx.core.graphics.Insets

/**
 * Sets this group's bottom padding to the view's measured height plus its top and bottom margins,
 * e.g. height 56 with margins 8 and 8 gives 72.
 */
// Callers write button.setPaddingToViewBottom(list): the list gets the padding.
fun View.setPaddingToViewBottom(group: ViewGroup) = group.padToViewBottom(this)

/**
 * If the view is laid out and has no pending layout, its height is known and the padding is set at
 * once; otherwise BottomPaddingLayoutListener is attached with this group so the padding can be
 * applied after layout. Example: height 56 with no margin layout params gives padding 56.
 */
private fun ViewGroup.padToViewBottom(view: View) {
    if (view.isLaidOut && !view.isLayoutRequested)
        (view.layoutParams as? ViewGroup.MarginLayoutParams).let {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                view.measuredHeight + (if (it != null) it.bottomMargin + it.topMargin else 0)
            )
        }
    else
        view.addOnLayoutChangeListener(
            BottomPaddingLayoutListener(this)
        )
}

fun View.applyPaddingInsets() =
    Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom).run {
        // The base padding plus the keyboard's insets, rebuilt on each dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(this@applyPaddingInsets) { v, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The base was captured before the listener was set, so each dispatch replaces the
            // previous inset: bottom padding 16 with a 300 px keyboard gives 316, and 16 again
            // once the keyboard inset is 0.
            v.setPadding(left + ime.left, top + ime.top, right + ime.right, bottom + ime.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

/**
 * A view without margin layout params uses Insets.NONE, all zeros, as its base margins.
 */
fun View.applyMarginInsets() =
    ((layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        Insets.of(leftMargin, topMargin, rightMargin, bottomMargin)
    } ?: Insets.NONE).run {
        ViewCompat.setOnApplyWindowInsetsListener(
            this@applyMarginInsets, MarginInsetsListener(this)
        )
    }

/**
 * Only the bottom margin is captured, and it is 0 when the layout params carry no margins.
 */
fun View.applyBottomMarginInset() =
    (layoutParams as? ViewGroup.MarginLayoutParams).run {
        ViewCompat.setOnApplyWindowInsetsListener(
            this@applyBottomMarginInset, BottomMarginInsetsListener(this?.bottomMargin ?: 0)
        )
    }

/**
 * Captures the bottom margin the same way as applyBottomMarginInset but passes it to
 * BottomMarginInsetListener, a different listener class.
 */
fun View.applyBottomMarginOffset() =
    (layoutParams as? ViewGroup.MarginLayoutParams).run {
        ViewCompat.setOnApplyWindowInsetsListener(
            this@applyBottomMarginOffset, BottomMarginInsetListener(this?.bottomMargin ?: 0)
        )
    }

fun ViewGroup.applyGroupPaddingInsets() =
    Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom).run {
        ViewCompat.setOnApplyWindowInsetsListener(this@applyGroupPaddingInsets, PaddingInsetsListener(this))
    }

/**
 * Captures only the bottom padding at call time as the listener's base.
 */
fun View.applyBottomPaddingInsets() = ViewCompat.setOnApplyWindowInsetsListener(
    this, BottomPaddingInsetsListener(paddingBottom)
)

/**
 * Captures only the top margin, and it is 0 when the layout params carry no margins.
 */
fun View.applyTopMarginInsets() =
    (layoutParams as? ViewGroup.MarginLayoutParams).run {
        ViewCompat.setOnApplyWindowInsetsListener(
            this@applyTopMarginInsets, TopMarginInsetListener(this?.topMargin ?: 0)
        )
    }

/**
 * Captures only the top padding at call time as the listener's base.
 */
fun View.applyTopPaddingInsets() = ViewCompat.setOnApplyWindowInsetsListener(
    this, TopPaddingInsetListener(paddingTop)
)

fun View.hideAfterTransition(
    hide: Boolean,
    container: ViewGroup,
    transitionSet: TransitionSet?,
    animUtils: TransitionHelper
) {
    // With a null transition set, the visibility changes without a transition.
    transitionSet?.let {
        // beginDelayedTransition must run before the visibility change so the transition records
        // the starting state.
        TransitionManager.beginDelayedTransition(container, it)
    }
    // INVISIBLE keeps the view's space in the layout, unlike GONE.
    visibility = if (hide) View.INVISIBLE
          else View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setOnSingleClick(onSingleClick: (View) -> (Unit)) =
    setOnClickListener(OnSingleClickListener {onSingleClick(it)})

/**
 * CheckableClickListener receives the button itself along with the single-click wrapper.
 */
fun CompoundButton.setOnSingleClickButton(onSingleClick: (View) -> (Unit)) = setOnClickListener(
    CheckableClickListener(this, OnSingleClickListener { onSingleClick(it) })
)

/**
 * Animates with a 300 ms decelerating Slide from the bottom, not a fade; the visibility change has
 * to follow beginDelayedTransition on sceneRoot to be animated.
 */
fun ViewGroup.setVisibilityWithFade(sceneRoot: ViewGroup, visible: Boolean) {
    // 80 is Gravity.BOTTOM
    val transition: Transition = Slide(80)
    transition.duration = 300L
    transition.interpolator = DecelerateInterpolator()
    TransitionManager.beginDelayedTransition(sceneRoot, transition)
    visibility = if (visible) View.VISIBLE else View.GONE
}
