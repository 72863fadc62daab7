/*
 * Shows or hides label2 of the project card binding according to the flag.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding
import app.ui.setVisibleOrGone

class CityStateShimmerVisibilitySetter(
    val binding: ShimmerSliderBinding
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = binding.label2.setVisibleOrGone(p1)
}
