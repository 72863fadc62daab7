/*
 * Enables or disables the shimmer slider's button to match each Boolean it receives.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding

internal class ButtonEnabledLambda(
	private val binding: ShimmerSliderBinding
) : (Boolean) -> Unit {

	override fun invoke(isEnabled: Boolean) {
		binding.button.isEnabled = isEnabled
	}
}
