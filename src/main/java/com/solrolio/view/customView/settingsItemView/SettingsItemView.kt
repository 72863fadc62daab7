/*
 * Builds a settings row by inflating an icon/title/arrow/warning layout into this FrameLayout and
 * configuring it from SettingsItemView XML attributes. Icon, title and arrow are set only at
 * inflation. The warning indicator is toggled at runtime through setWarningVisibility.
 */
package com.solrolio.view.customView.settingsItemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrolio.R
import app.binding.ImageTextItemBinding
import app.ui.setTextColorRes
import app.ui.setTintColor

class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Passing true attaches the inflated layout as this view's child.
     */
    private val binding: ImageTextItemBinding =
        ImageTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Runs only for XML inflation; views created in code keep the layout's defaults.
        attrs?.let {
            // Obtain the attributes from the XML
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SettingsItemView, 0, 0)

            // Retrieve the attributes
            val itemImageResId = typedArray.getResourceId(0, 0)
            // Indices are positions within the styleable array, so its attribute order decides
            // which value each read gets; 0 means the resource was absent.
            val itemImageTintResId = typedArray.getResourceId(1, 0)
            val itemText = typedArray.getString(4)
            val itemTextColorResId = typedArray.getResourceId(5, 0)
            // The arrow is shown unless the attribute turns it off.
            val itemArrowIsVisibility = typedArray.getBoolean(2, true)

            // Apply the attributes to the views
            if (itemImageResId != 0) {
                binding.icon.setImageResource(itemImageResId)
            }
            if (itemImageTintResId != 0) {
                binding.icon.setTintColor(itemImageTintResId)
            }
            if (itemText != null) {
                binding.title.text = itemText
            }
            if (itemTextColorResId != 0) {
                binding.title.setTextColorRes(itemTextColorResId)
            }
            // INVISIBLE keeps the arrow's space, so rows with and without it align.
            binding.arrow.visibility = if (itemArrowIsVisibility) VISIBLE else INVISIBLE
            // Recycle the TypedArray to free up resources
            typedArray.recycle()
        }
    }

    fun setWarningVisibility(isVisible: Boolean) {
        // GONE frees the warning's space when hidden.
        binding.warning.visibility = if (isVisible) VISIBLE else GONE
    }

}
