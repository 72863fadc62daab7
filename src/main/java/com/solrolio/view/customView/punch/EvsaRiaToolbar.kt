package com.solrolio.view.customView.punch

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.IconLabelBinding2
import app.evsaria.ui.EvsaRiaToolbarInflater
import app.ui.setOnSingleClick
import app.ui.setTintColor
import com.solrolio.R
import com.solrolio.view.customView.toolbar.DefaultToolbar

/**
 * Custom toolbar for the Punch List screen:
 * - Back button + title (inherited from DefaultToolbar).
 * - "Export" icon in the options row.
 * - Bottom row with a "filter punches" action:
 *   - icon button + text label below the toolbar.
 *
 * Responsibilities:
 * - Show / hide export icon through [setExportButtonVisible].
 * - Update filter UI (icon + label) via [setFilterText] and [setFilterImageRes].
 * - Expose click callbacks via [setOnExportClickListener] and [setOnFilterClickListener].
 */
class EvsaRiaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DefaultToolbar(context, attrs, 0) {

    /**
     * Binding for the bottom "filter" bar (icon + text), inflated lazily on first access.
     */
    private val bottomOptionsBinding: IconLabelBinding2 by lazy(
        LazyThreadSafetyMode.NONE,
        EvsaRiaToolbarInflater(context, this)
    )

    /**
     * Export action icon added to the options row.
     */
    private val exportIcon: ImageView

    init {
        // --- Export icon setup in the options row ---
        exportIcon = ImageView(context).apply {
            val size = resources.getDimensionPixelSize(R.dimen.size_icon_normal)
            val padding = resources.getDimensionPixelSize(R.dimen.space_xsm)
            // Square icon box; the padding sits inside it, so the drawn image is smaller than size
            // by twice the padding on each axis.
            layoutParams = LinearLayout.LayoutParams(size, size)
            setPadding(padding, padding, padding, padding)
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            setImageResource(R.drawable.ic_export)
            setTintColor(R.color.colorPrimary)
            // Borderless ripple; failures while resolving it are ignored
            runCatching {
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackgroundBorderless,
                    outValue,
                    true
                )
                // If the theme attribute does not resolve, resourceId stays 0 and getDrawable
                // throws; runCatching then leaves the icon without a ripple.
                background = ContextCompat.getDrawable(context, outValue.resourceId)
            }
        }

        // The whole options row is shown here; setExportButtonVisible later toggles this row, not
        // the icon alone.
        binding.firstRow.addView(exportIcon)
        binding.firstRow.visibility = View.VISIBLE
        // Clickable and focusable so the ripple background reacts to presses and the icon can take
        // focus.
        exportIcon.isClickable = true
        exportIcon.isFocusable = true

        // --- Bottom bar (filter row) setup ---
        setBackgroundResource(R.color.white)
        binding.root.apply {
            val filterPadding = resources.getDimensionPixelSize(R.dimen.space_md2)
            // Only the bottom padding is replaced, giving space under the filter row; the other
            // three sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, filterPadding)
        }
        binding.secondRow.visibility = View.VISIBLE
        // This is the first access to bottomOptionsBinding, so the lazy inflation always runs
        // during construction and the setters reuse this instance.
        binding.secondRow.addView(bottomOptionsBinding.root)

        // Tint back icon and title with the primary color
        binding.iconView.setTintColor(R.color.colorPrimary)
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /**
     * Toggle visibility of the export action in the toolbar.
     *
     * @param visible `true` to show, `false` to hide the export icon.
     */
    fun setExportButtonVisible(visible: Boolean) {
        binding.firstRow.isVisible = visible
    }

    /**
     * Update the bottom filter row icon.
     *
     * @param imageRes Drawable resource for the current filter type icon.
     */
    fun setFilterImageRes(@DrawableRes imageRes: Int) {
        bottomOptionsBinding.icon.setImageResource(imageRes)
    }

    /**
     * Update the bottom filter row label.
     *
     * @param text Current filter label.
     */
    fun setFilterText(text: String) {
        bottomOptionsBinding.label.text = text
    }

    /**
     * Attach click listener to the export icon.
     * Uses [setOnSingleClick].
     */
    fun setOnExportClickListener(onSingleClick: (View)-> Unit) {
        exportIcon.setOnSingleClick(onSingleClick)
    }

    /**
     * Attach click listener to the filter icon of the bottom row.
     */
    fun setOnFilterClickListener(onSingleClick: (View)-> Unit) {
        // Only the icon gets the listener, so taps on the label text do nothing.
        bottomOptionsBinding.icon.setOnSingleClick(onSingleClick)
    }
}
