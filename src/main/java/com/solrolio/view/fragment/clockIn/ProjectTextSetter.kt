/*
 * Sets the project card button's text from a string resource id.
 */
package com.solrolio.view.fragment.clockIn

import app.binding.ShimmerSliderBinding

class ProjectTextSetter(
    val binding: ShimmerSliderBinding
) : (Int) -> Unit {
    override fun invoke(p1: Int) = binding.button.setText(p1)
}
