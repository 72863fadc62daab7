/*
 * Builds a settings row with a description line by inflating HeaderBinding into this FrameLayout
 * and applying SettingsMultilineItemView XML attributes. Those attributes set the icon, tint,
 * title, title color, description, arrow and warning. Everything is fixed at inflation, since the
 * class exposes no setters.
 */
package com.solrolio.view.customView.settingsItemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrolio.R
import app.binding.HeaderBinding
import app.ui.setTextColorRes
import app.ui.setTintColor

class SettingsMultilineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding: HeaderBinding =
        HeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            // Obtain the attributes from the XML
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SettingsMultilineItemView, 0, 0)

            // Retrieve the attributes
            val itemImageResId = typedArray.getResourceId(0, 0)
            // Indices are positions in the SettingsMultilineItemView styleable array; reordering
            // it there changes which attribute each read returns.
            val itemText = typedArray.getString(5)
            val itemTextColorResId = typedArray.getResourceId(6, 0)
            val itemImageTintResId = typedArray.getResourceId(1, 0)
            val itemFeatureInfoText = typedArray.getString(4)
            val itemArrowIsVisibility = typedArray.getBoolean(2, true)
            // The warning stays hidden unless the XML enables it, while the arrow defaults to
            // shown.
            val itemWarnIsVisibility = typedArray.getBoolean(3, false)

            // Apply the attributes to the views
            if (itemImageResId != 0) {
                binding.icon.setImageResource(itemImageResId)
            }
            if (itemText != null) {
                binding.title.text = itemText
            }
            if (itemFeatureInfoText != null) {
                binding.description.text = itemFeatureInfoText
            }
            if (itemTextColorResId != 0) {
                binding.title.setTextColorRes(itemTextColorResId)
            }
            if (itemImageTintResId != 0) {
                binding.icon.setTintColor(itemImageTintResId)
            }
            // INVISIBLE keeps the arrow's space, but a hidden warning uses GONE and takes none.
            binding.arrow.visibility = if (itemArrowIsVisibility) VISIBLE else INVISIBLE
            binding.warning.visibility = if (itemWarnIsVisibility) VISIBLE else GONE
            // Recycling comes after every read, because the TypedArray must not be touched
            // afterwards.
            typedArray.recycle()
        }
    }
}
