/*
 * Extends DefaultToolbar with one image button that is built, styled and added to the inherited
 * second row as soon as the toolbar is constructed. Callers then show or hide that row and attach
 * a click handler. Because the button exists once the property initializer finishes, both calls
 * work at any time after construction.
 */
package com.solrolio.view.customView.employeeProfile

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.view.customView.toolbar.DefaultToolbar

class EmployeeProfileToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    DefaultToolbar(context, attrs, 0) {

    /**
     * Built during construction and added to binding.secondRow right away, so it exists before any
     * click listener is attached.
     */
    val activePunchBtn: ImageView = ImageView(context).apply {
        val size = this.resources.getDimensionPixelSize(R.dimen.margin_dp_28)
        val padding = this.resources.getDimensionPixelSize(R.dimen.margin_dp_8)
        layoutParams = LinearLayout.LayoutParams(size, size)
        setPadding(padding, padding, padding, padding)
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        setImageResource(R.drawable.ic_active_punch_in)
        // Resolving the theme's borderless selectable background can fail, and any throwable here
        // is swallowed, so the button keeps whatever background it already had.
        try {
            val attributes = context.theme
            val typedValue = TypedValue()
            attributes.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                typedValue,
                true
            )
            background = ContextCompat.getDrawable(context, typedValue.resourceId)
        } catch (e: Throwable) {
        }
        binding.secondRow.addView(this)
        isClickable = true
        isFocusable = true
    }

    fun setActivePunchBtnVisible(isVisible: Boolean) {
        // This toggles the whole secondRow container, not activePunchBtn itself, so anything else
        // placed in that row appears or disappears with it.
        binding.secondRow.isVisible = isVisible
    }

    fun setOnActivePunchBtnListener(onSingleClick: (View) -> Unit) {
        // The click goes through setOnSingleClick rather than setOnClickListener, and the handler
        // receives the clicked view.
        activePunchBtn.setOnSingleClick(onSingleClick = onSingleClick)
    }

}
