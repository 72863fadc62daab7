package com.solrolio.view.customView.punch

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.TextPairBinding
import com.solrolio.enums.onclock.PunchTag
import com.google.android.material.card.MaterialCardView

/**
 * A small colored tag that displays a short text label for a [PunchTag].
 *
 * The view:
 *  - Wraps a [TextView] inside a [MaterialCardView] whose background
 *    is tinted per tag.
 *  - Uses a single public API: [setData], which maps a [PunchTag] to
 *    text resource, text color, and background tint.
 */
class PunchTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    // ViewBinding for the inflated tag layout (a single TextView)
    private val binding: TextPairBinding

    init {
        // Inflate the tag layout and attach it to this card.
        binding = TextPairBinding.inflate(LayoutInflater.from(context), this, true)

        // Ripple foreground from the theme.
        val outValue = TypedValue()
        // resolveRefs = true follows theme references, so resourceId holds the actual drawable
        // rather than another attribute.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        // Set as foreground so the ripple draws over the text and does not replace the tinted
        // fill.
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)

        // No stroke; background fill (set via tint) defines the tag appearance.
        strokeWidth = 0
    }

    /**
     * Bind a [PunchTag] to the view.
     *
     * This will:
     *  - Set the tag's label text from [PunchTag.textRes].
     *  - Apply a foreground text color from [PunchTag.textColor].
     *  - Apply a card background color from [PunchTag.backgroundColor].
     *
     * The colors are resolved against the current theme via [getResources]
     * and [Context.getTheme].
     */
    fun setData(punchTag: PunchTag) {
        binding.secondText.apply {
            setText(punchTag.textRes)
            // Colors are resolved with the view's theme, so theme-specific color resources apply.
            setTextColor(resources.getColor(punchTag.textColor, context.theme))
        }
        val color = resources.getColor(punchTag.backgroundColor, context.theme)
        // valueOf gives one color for every state, so the fill does not change when pressed; press
        // feedback comes from the ripple foreground.
        setBackgroundTintList(ColorStateList.valueOf(color))
    }
}
