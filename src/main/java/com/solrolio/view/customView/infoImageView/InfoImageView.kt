/*
 * Inflates an icon, title and subtitle layout into a FrameLayout and, when XML attributes are
 * present, copies a drawable, a title and a subtitle from them onto the inflated views. The ID
 * lookups run first, so a layout missing any of these views fails at construction with the
 * resource name; the guideline lookup is only such a check. Anything not given in XML keeps
 * whatever the layout itself defines.
 */
package com.solrolio.view.customView.infoImageView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.solrolio.R
import com.google.android.material.textview.MaterialTextView

class InfoImageView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    init {
        val layoutInflater =
            LayoutInflater.from(context).inflate(R.layout.view_info_image, this, false)
        addView(layoutInflater)

        layoutInflater.findViewById<Guideline>(R.id.guideline)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.guideline))
        val iconIV = layoutInflater.findViewById<AppCompatImageView>(R.id.iconIV)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.iconIV))
        val subTitleTV = layoutInflater.findViewById<MaterialTextView>(R.id.subTitleTV)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.subTitleTV))
        val titleTV = layoutInflater.findViewById<MaterialTextView>(R.id.titleTV)
            ?: throw NullPointerException("Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.titleTV))

        val rootView = layoutInflater as ConstraintLayout

        // With no attributes, as in code-only construction, the styled read is skipped and the
        // layout defaults stay.
        if (attr != null) {
            val set = context.obtainStyledAttributes(attr, R.styleable.InfoImageView, 0, 0)
            // Positional indices into the generated InfoImageView styleable array: 0 is read as
            // the drawable, 2 as the title and 1 as the subtitle. A drawable of 0 means none was
            // given, and a null string leaves the text untouched.
            val drawableResource = set.getResourceId(0, 0)
            val title = set.getString(2)
            val subTitle = set.getString(1)

            if (drawableResource != 0)
                iconIV.setImageResource(drawableResource)

            title?.let {
                titleTV.text = title
            }

            subTitle?.let {
                subTitleTV.text = subTitle
            }
            // Hands the TypedArray back for reuse, so it has to come after every read from set.
            set.recycle()
        }
    }
}
