/*
 * Toggles label3 of the shimmer slider with setVisibleOrGone, driven by the Boolean it receives.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding
import app.ui.setVisibleOrGone

internal class CityStateVisibilityLambda(
	private val binding: ShimmerSliderBinding
) : (Boolean) -> Unit {

	override fun invoke(isVisible: Boolean) {
		binding.label3.setVisibleOrGone(isVisible)
	}
}
