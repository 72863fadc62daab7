package app.navigation

import android.view.View
import android.widget.ImageView

/**
 * A Runnable that positions a badge icon relative to its parent view.
 *
 * It is meant to run after the parent has been laid out, as it reads the parent's size.
 *
 * @param badge The ImageView to be positioned (badge icon)
 */
class BadgePositioner(private val badge: ImageView) : Runnable {

    /**
     * Positions the badge using translation offsets:
     * - X translation: +25% of parent width (pushes right)
     * - Y translation: -15% of parent height (pushes up)
     */
    override fun run() {
        // The badge must already have a parent View; a null parent makes this cast throw.
        val parent = badge.parent as View
        // For a 200x80 parent this gives translationX 50 and translationY -12.
        val translationX = parent.width * 0.25f
        val heightOffset = parent.height * 0.15f
        badge.translationX = translationX
        badge.translationY = - heightOffset
    }
}
