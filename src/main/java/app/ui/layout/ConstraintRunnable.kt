package app.ui.layout

import viewsupport.SpannableStringProvider

/**
 * Runnable whose behaviour depends on kind: 0 applies window insets to a DetailScreenBinding2, and
 * any other value checks an ElapsedTracker. The target must match that type, or the cast throws.
 */
class ConstraintRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            // Move the close button below the status bar inset and pad the scroll view above the navigation bar inset
            val b = target as app.binding.DetailScreenBinding2
            val view = b.rootLayout
            val insetsCompat = SpannableStringProvider.InsetsAccess.rootWindowInsets(view)
            // Insets can be null, for example before the view is attached; then nothing is
            // changed.
            if (insetsCompat != null) {
                val img = b.closeBtn
                val startPara = img.layoutParams as android.view.ViewGroup.MarginLayoutParams
                val statusTop = insetsCompat.impl.getInsets(1).top
                // The inset is added to the current top margin, so each run moves the button down
                // by it again.
                startPara.setMargins(
                    startPara.leftMargin,
                    startPara.topMargin + statusTop,
                    startPara.rightMargin,
                    startPara.bottomMargin,
                )
                img.layoutParams = startPara

                val sv = b.scrollView
                val navBottom = insetsCompat.impl.getInsets(2).bottom
                // Bottom padding is replaced by the inset, not added to it.
                sv.setPadding(sv.paddingLeft, sv.paddingTop, sv.paddingRight, navBottom)
            }
        } else {
            // Once the counter reaches the threshold, flag the owner and restart counting
            val rv = target as timing.ElapsedTracker
            if (rv.elapsed >= 300000L) {
                rv.callback.owner.expired = true
                // Resetting to zero rather than subtracting the threshold drops any time beyond
                // it.
                rv.elapsed = 0L
            }
        }
    }
}
