/*
 * A MaterialButton whose icon is always drawn at a fixed pixel size read from XML attributes, with
 * both dimensions falling back to R.dimen.width_input_icon. The size is read once at construction
 * and reapplied to the icon after every layout pass.
 */
package com.solrolio.view.customView

import android.content.Context
import android.util.AttributeSet
import com.solrolio.R
import com.google.android.material.button.MaterialButton
import app.di.AttributeIds

class FixedIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs, 0) {

    private var iconWidth: Int
    private var iconHeight: Int

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.FixedIconButton, 0, 0
            )
        // The try/finally recycles the TypedArray even if reading a dimension throws.
        try {
            // Styleable index 1 gives the width and index 0 gives the height.
            iconWidth = typedArray.getDimensionPixelSize(
                1,
                resources.getDimensionPixelSize(R.dimen.width_input_icon)
            )
            iconHeight = typedArray.getDimensionPixelSize(
                0,
                resources.getDimensionPixelSize(R.dimen.width_input_icon)
            )
        } finally {
            typedArray.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // This runs after super.onLayout, so these bounds are the last set in each pass. A null
        // icon skips it.
        icon?.setBounds(0, 0, iconWidth, iconHeight)
    }
}
