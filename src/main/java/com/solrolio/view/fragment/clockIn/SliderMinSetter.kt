/*
 * Sets the project card slider's lower bound, narrowing the Double to a Float.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding

class SliderMinSetter(
    val binding: ShimmerSliderBinding
) : (Double) -> Unit {
    override fun invoke(p1: Double) = binding.slider.setValueFrom(p1.toFloat())
}
