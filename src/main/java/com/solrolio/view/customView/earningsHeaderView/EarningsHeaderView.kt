/*
 * Shows the current pay period's earnings, worked time and progress toward scheduled hours, plus a
 * yearly earnings total, in two digit tickers from the progress_ticker layout. Both amounts arrive
 * as whole cents and become "units.cc" strings after the currency symbol. setWorkLogTotalsData
 * fills the primary ticker, the label and the progress bar, and setYearlyTotal fills only the
 * secondary ticker, so the two can be called in any order.
 */
package com.solrolio.view.customView.earningsHeaderView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import app.binding.ProgressTickerBinding
import app.core.DateTimeHelper
import app.core.FontUtils
import app.media.capture.CurrencySymbolProvider
import app.ui.orZero
import com.solrolio.R
import com.solrolio.entity.workLog.WorkLogTotals
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EarningsHeaderView(
    context: Context, attrs: AttributeSet?
) : Hilt_EarningsHeaderView(context, attrs) {
    @Inject
    lateinit var dateTimeUtils: DateTimeHelper
    @Inject
    lateinit var fontUtils: FontUtils
    @Inject
    lateinit var currencySymbolProvider: CurrencySymbolProvider

    /**
     * Inflating with this as the parent but without attaching gives the root this view's layout
     * params, and the explicit addView then attaches it.
     */
    val binding = ProgressTickerBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.progress_ticker, this, false)
            .also { addView(it) }
    )
    /**
     * Read once at construction, so the symbol stays fixed for this view's lifetime.
     */
    private val currencySymbol = currencySymbolProvider.currencySymbol

    init {
        binding.tickerPrimary.apply {
            typeface = fontUtils.getTypeface(FontUtils.FontType.POPPINS_BOLD)
            animationInterpolator = OvershootInterpolator()
            // Scrolling animation is limited to digits.
            setCharacterLists("0123456789")
        }
        binding.tickerSecondary.apply {
            typeface = fontUtils.getTypeface(FontUtils.FontType.POPPINS_BOLD)
            animationInterpolator = OvershootInterpolator()
            setCharacterLists("0123456789")
        }
    }

    /**
     * @param workLogTotals — totals data
     */
    fun setWorkLogTotalsData(workLogTotals: WorkLogTotals?) {
        // A null totals object leaves whatever was shown before.
        if (workLogTotals != null) {
            // Integer division gives the units and the remainder is zero-padded as cents, so 12345
            // becomes "123.45" and 5 becomes "0.05".
            val totalEarningsCents: String = workLogTotals.payPeriodCurrEarning.orZero().let { total ->
                "${total / 100}.${"%02d".format(total % 100)}"
            }

            binding.tickerPrimary.text = currencySymbol + ("$totalEarningsCents")
            // splitHoursMinutes returns a destructured pair, shown as "7h 30m".
            binding.label.text = dateTimeUtils.splitHoursMinutes(workLogTotals.payPeriodCurrWorkingHours.orZero()).let { (hours, minutes) -> "${hours}h ${minutes}m" }
            // The bar's maximum comes from the scheduled hours and its progress from the hours
            // worked so far.
            binding.progress.max = workLogTotals.payPeriodScheduledWorkingHours.orZero().toInt()
            binding.progress.progress = workLogTotals.payPeriodCurrWorkingHours.orZero().toInt()
        }
    }
    /**
     * Uses the same cents formatting, so 250000 shows as "2500.00".
     */
    fun setYearlyTotal(totalEarningsCents: Long) {
        val formatTotalEarningsCents: String = totalEarningsCents.let { total ->
            "${total / 100}.${"%02d".format(total % 100)}"
        }
        binding.tickerSecondary.text = currencySymbol + ("$formatTotalEarningsCents")
    }
}
