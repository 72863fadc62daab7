/*
 * A banner with an icon, title and description, set from XML attributes or later through its
 * properties. Taps on the whole inflated layout run onActionButtonClick, and taps on the divider
 * image run onCloseButtonClick. Both callbacks can be replaced at any time.
 */
package com.solrolio.view.customView.headOffice

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.solrolio.R
import app.binding.ImageTextBinding3
import app.ui.setOnSingleClick

class InfoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, 0) {
    private val binding: ImageTextBinding3

    var onActionButtonClick: () -> Unit = {}
    var onCloseButtonClick: () -> Unit = {}

    /**
     * title is stored in txtSubtitle, and description is stored in txtTitle.
     */
    var title: CharSequence?
        get() = binding.txtSubtitle.text
        set(value) {
            binding.txtSubtitle.text = value
        }

    var description: CharSequence?
        get() = binding.txtTitle.text
        set(value) {
            binding.txtTitle.text = value
        }

    var icon: Drawable?
        get() = binding.imgLogo.drawable
        set(value) {
            binding.imgLogo.setImageDrawable(value)
        }

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.image_text3, this, false)
        addView(layout)
        binding = ImageTextBinding3.bind(layout)
        // Attributes are read only when the view comes from XML; with null attrs, all three views
        // keep the layout's defaults.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoBannerView, 0, 0)
            // This runs after binding is assigned, because these property setters write through
            // binding.
            icon = typedArray.getDrawable(R.styleable.InfoBannerView_ibIcon)
            title = typedArray.getString(R.styleable.InfoBannerView_ibTitle)
            description = typedArray.getString(R.styleable.InfoBannerView_ibDescription)
            typedArray.recycle()
        }
        // The lambdas read the callback properties when a tap happens, so callbacks assigned after
        // construction still take effect. The defaults do nothing.
        layout.setOnSingleClick { onActionButtonClick() }
        binding.imgDivider.setOnSingleClick { onCloseButtonClick() }
    }
}
