/*
 * Shows a clock-in and clock-out time pair, reading size, colour and letter-case settings from the
 * PunchTimeView XML attributes once during construction. Declaration order matters: the binding
 * and the attribute array must exist before init runs, and both flags are copied out before init
 * recycles the array. Taps on either overlay go to replaceable callbacks, and the colour methods
 * switch the four time labels between white and grey unless the compact-mode flag keeps theme
 * colours.
 */
package com.solrolio.view.customView.punch

import app.binding.TextDividerBinding
import app.core.DateTimeHelper
import customview.BaseCustomView
import app.ui.setOnSingleClick
import app.ui.setTextColorRes

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater

import com.solrolio.R

import java.util.Locale

class OverlapPunchTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCustomView(context, attrs) {

    /** Formats the punch times; nothing injects this view, so it makes its own. */
    var dateTimeUtils: DateTimeHelper = DateTimeHelper(context.resources)

    val binding: TextDividerBinding =
        TextDividerBinding.inflate(LayoutInflater.from(context), this, true)

    var onClockInOverlayClick: () -> Unit = {}
    var onClockOutOverlayClick: () -> Unit = {}
    /**
     * Declared before init so the init block can read it; recycled at the end of init,
     * so the flag applyTextTransform needs is read into a field first.
     */
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.PunchTimeView)
    /**
     * Taken from the compactMode attribute and false when it is absent; when true, both colour
     * methods do nothing.
     */
    val useThemeColor: Boolean = styledAttributes.getBoolean(R.styleable.PunchTimeView_compactMode, false)
    private val isUppercaseTime: Boolean = styledAttributes.getBoolean(R.styleable.PunchTimeView_upperCaseTime, false)

    init {
        val textSize = styledAttributes.getDimensionPixelSize(R.styleable.PunchTimeView_timeTextSize, -1)
        // A default of -1 is itself a valid opaque colour int, so whether the attribute was given
        // is checked separately with hasValue.
        val textColor = styledAttributes.getColor(R.styleable.PunchTimeView_timeTextColor, -1)
        val hasTextColor = styledAttributes.hasValue(R.styleable.PunchTimeView_timeTextColor)
        styledAttributes.recycle()

        // Only set the color manually if the attribute is given
        if (hasTextColor) {
            binding.apply {
                clockInTV.setTextColor(textColor)
                clockInDayPeriodTV.setTextColor(textColor)
                footerText.setTextColor(textColor)
                clockOutTV.setTextColor(textColor)
                clockOutDayPeriodTV.setTextColor(textColor)
            }
        }

        // The size applies only to the two main time labels; the day-period and footer labels keep
        // their layout sizes.
        if (textSize != -1) {
            val textSizeInFloat = textSize.toFloat()
            // Pixel units are used because getDimensionPixelSize has already converted the
            // dimension, so passing sp would scale it a second time.
            binding.clockInTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInFloat)
            binding.clockOutTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInFloat)
        }

        // The lambdas read the callback properties at tap time, so callers can reassign them after
        // construction.
        binding.clockInOverlay.setOnSingleClick {
            onClockInOverlayClick()
        }
        binding.clockOutOverlay.setOnSingleClick {
            onClockOutOverlayClick()
        }
    }

    /**
     * For example, "10:30 AM" becomes "10:30 am" when the flag is false and stays uppercase when
     * it is true.
     */
    fun applyTextTransform(text: String): String {
        val isUppercase = isUppercaseTime
        return if (isUppercase) text.uppercase(Locale.getDefault()) else text.lowercase(Locale.ROOT)
    }

    /**
     * The footer text is left out, so it keeps any colour set from the attribute.
     */
    fun applyDefaultTextColors() {
        if (!useThemeColor) {
            binding.apply {
                clockInTV.setTextColorRes(R.color.color_white)
                clockInDayPeriodTV.setTextColorRes(R.color.color_white)
                clockOutTV.setTextColorRes(R.color.color_white)
                clockOutDayPeriodTV.setTextColorRes(R.color.color_white)
            }
        }
    }

    /** An edited punch shows its times in grey, unless the theme colours are kept. */
    fun showEditedColors() {
        if (!useThemeColor) {
            binding.apply {
                clockInTV.setTextColorRes(R.color.grey1)
                clockInDayPeriodTV.setTextColorRes(R.color.grey1)
                clockOutTV.setTextColorRes(R.color.grey1)
                clockOutDayPeriodTV.setTextColorRes(R.color.grey1)
            }
        }
    }
}
