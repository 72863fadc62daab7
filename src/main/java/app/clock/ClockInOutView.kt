/*
 * Custom view that shows a clock-in or clock-out marker time. It formats the time through an
 * injected DateTimeHelper, splits it into time and day period, and colours both parts by marker
 * type.
 */
package app.clock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.Clock_in_out_layoutBinding
import app.core.DateTimeHelper
import app.ui.setTextColorRes
import com.solrolio.R

class ClockInOutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This must be assigned before updateTexts is called, or accessing it throws.
     */
    lateinit var dateTimeUtils: DateTimeHelper
    private val binding = Clock_in_out_layoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun setupTextColor(markerText: String?) {
        // Any marker other than CLOCK_IN, including null, gets the clock-out colour.
        val colorRes = when (markerText) {
            "CLOCK_IN" -> R.color.clock_in_text_color
            else -> R.color.clock_out_text_color
        }
        binding.clockInOutTV.setTextColorRes(colorRes)
        binding.clockInOutDayPeriodTV.setTextColorRes(colorRes)
    }

    fun updateTexts(markerText: String?, lastIntegrityActionTime: String?) {
        // A null time becomes an empty string, and toDateLabel handles it from there.
        val markerTime = lastIntegrityActionTime ?: ""
        val dateLabel = dateTimeUtils.toDateLabel(markerTime)
        setupTextColor(markerText)
        // The label is split into the time and its day period at the first space
        binding.clockInOutTV.text = dateLabel.substringBefore(" ")
        // For example, "9:30 PM" gives "9:30" and "pm". If there is no space, both views show the
        // whole label.
        binding.clockInOutDayPeriodTV.text = dateLabel.substringAfter(" ").lowercase()
    }
}
