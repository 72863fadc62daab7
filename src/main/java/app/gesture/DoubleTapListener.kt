package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture listener that consumes double taps.
 */
class DoubleTapListener(
    val gestureHost: GestureHost,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read, but a double tap has no further effect
        e.x
        e.y
        // Returning true marks the double tap as handled, so it is not passed on.
        return true
    }
}
