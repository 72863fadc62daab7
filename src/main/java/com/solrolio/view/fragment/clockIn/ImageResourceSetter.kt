/*
 * Sets the wrapped image button's drawable to each resource id it receives.
 */
package com.solrolio.view.fragment.clockIn

import androidx.appcompat.widget.AppCompatImageButton

internal class ImageResourceSetter(
	private val button: AppCompatImageButton
) : (Int) -> Unit {

	override fun invoke(imageResId: Int) {
		button.setImageResource(imageResId)
	}
}
