package app.ui

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

/** Shows or hides this view (gone), the change animated within [root]. */
fun View.setVisibleOrGone(root: ViewGroup, visible: Boolean) {
    TransitionManager.beginDelayedTransition(root)
    isVisible = visible
}

/** Hides this view (gone) at once; a later [setVisibleOrGone] shows it again. */
fun View.hideAfterTransition() {
    isVisible = false
}

/** Hides this view (gone). */
fun View.gone() {
    isVisible = false
}
