/*
 * Sets the project card slider's upper bound, narrowing the Double to a Float.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding

class SliderMaxSetter(
    val binding: ShimmerSliderBinding
) : (Double) -> Unit {
    override fun invoke(p1: Double) = binding.slider.setValueTo(p1.toFloat())
}
