/*
 * A clickable icon-and-label button whose icon, label and text appearance come from XML attributes
 * once, at construction. Taps on the root run onClick.
 */
package com.solrolio.view.customView.iconLabelButton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrolio.R
import app.binding.MinimalBinding
import app.ui.setOnSingleClick

class IconLabelButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, 0) {
    var onClick: (() -> Unit)? = null

    init {
        // With attachToRoot true, the inflated layout goes straight into this frame.
        val binding = MinimalBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconLabelButton, 0, 0)
            // -1 here and 0 for the icon mean "not set", so missing attributes leave the layout's
            // icon, text and appearance as they are.
            val textAppearance = typedArray.getResourceId(R.styleable.IconLabelButton_labelAppearance, -1)
            val iconSrc = typedArray.getResourceId(R.styleable.IconLabelButton_iconSrc, 0)
            val string = typedArray.getString(R.styleable.IconLabelButton_label)
            if (iconSrc != 0) {
                binding.iconImage.setImageResource(iconSrc)
            }
            if (string != null) {
                binding.labelText.text = string
            }
            if (textAppearance != -1)
                binding.labelText.setTextAppearance(textAppearance)
            typedArray.recycle()
        }

        // onClick is read on each tap, so it can be set or cleared later; a null value makes taps
        // do nothing.
        binding.root.setOnSingleClick {
            onClick?.invoke()
        }
    }
}
