package togglewithdescription

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Keeps the toggle of a ToggleWithDescription from being dragged: a move gesture is consumed, so
 * the switch changes only through its click handler.
 */
class ToggleTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean =
        event.actionMasked == MotionEvent.ACTION_MOVE
}
