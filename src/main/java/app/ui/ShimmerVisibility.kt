/*
 * Toggles a shimmer placeholder, pairing the start of the animation with VISIBLE and its stop with
 * GONE so a hidden layout runs no animation.
 */
package app.ui

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) = if (visible) showShimmerLayout() else hideShimmerLayout()

fun ShimmerFrameLayout.showShimmerLayout() {
  startShimmer()
  visibility = View.VISIBLE
}

fun ShimmerFrameLayout.hideShimmerLayout() {
  stopShimmer()
  visibility = View.GONE
}
