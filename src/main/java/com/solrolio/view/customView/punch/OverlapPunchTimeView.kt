package com.solrolio.view.customView.punch

import app.binding.TextDividerBinding
import app.core.DateTimeHelper
import app.di.AttributeIds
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

    lateinit var dateTimeUtils: DateTimeHelper

    private val binding: TextDividerBinding =
        TextDividerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No-op defaults make taps before assignment harmless.
     */
    var onClockInOverlayClick: () -> Unit = {}
    var onClockOutOverlayClick: () -> Unit = {}
    /**
     * Declared before init so the init block can read it; kept as a field because
     * applyTextTransform reads it after construction.
     */
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, AttributeIds.overlapPunchTimeView)
    private val useThemeColor: Boolean = styledAttributes.getBoolean(0, false)

    init {
        val textSize = styledAttributes.getDimensionPixelSize(3, -1)
        val textColor = styledAttributes.getColor(1, -1)

        // Only set the color manually if the attribute is given
        if (textColor != -1) {
            binding.apply {
                clockInTV.setTextColor(textColor)
                clockInDayPeriodTV.setTextColor(textColor)
                footerText.setTextColor(textColor)
                clockOutTV.setTextColor(textColor)
                clockOutDayPeriodTV.setTextColor(textColor)
            }
        }

        if (textSize != -1) {
            val textSizeInFloat = textSize.toFloat()
            // getDimensionPixelSize already returns pixels, so PX avoids scaling by density again.
            // Only the two time views are resized.
            binding.clockInTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInFloat)
            binding.clockOutTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInFloat)
        }

        binding.clockInOverlay.setOnSingleClick {
            onClockInOverlayClick()
        }
        binding.clockOutOverlay.setOnSingleClick {
            onClockOutOverlayClick()
        }
    }

    fun applyTextTransform(text: String): String {
        val isUppercase = styledAttributes.getBoolean(2, false)
        // Uppercasing follows the device locale, while lowercasing uses ROOT and so gives the same
        // result on every device.
        return if (isUppercase) text.uppercase(Locale.getDefault()) else text.lowercase(Locale.ROOT)
    }

    fun applyDefaultTextColors() {
        // With useThemeColor set, the current colors are left as they are. The footer is never
        // reset here.
        if (!useThemeColor) {
            binding.apply {
                clockInTV.setTextColorRes(R.color.color_white)
                clockInDayPeriodTV.setTextColorRes(R.color.color_white)
                clockOutTV.setTextColorRes(R.color.color_white)
                clockOutDayPeriodTV.setTextColorRes(R.color.color_white)
            }
        }
    }
}
