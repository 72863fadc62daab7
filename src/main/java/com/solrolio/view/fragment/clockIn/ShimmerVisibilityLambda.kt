/*
 * Toggles the shimmer slider's shimmer view with setVisibleOrGone, driven by the Boolean it
 * receives.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding
import app.ui.setVisibleOrGone

internal class ShimmerVisibilityLambda(
	private val binding: ShimmerSliderBinding
) : (Boolean) -> Unit {

	override fun invoke(isVisible: Boolean) {
		binding.shimmer.setVisibleOrGone(isVisible)
	}
}
