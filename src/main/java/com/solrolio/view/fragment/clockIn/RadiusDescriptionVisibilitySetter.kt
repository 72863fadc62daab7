/*
 * Shows or hides label4 of the project card binding according to the flag.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding
import app.ui.setVisibleOrGone

class RadiusDescriptionVisibilitySetter(
    val binding: ShimmerSliderBinding
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = binding.label4.setVisibleOrGone(p1)
}
