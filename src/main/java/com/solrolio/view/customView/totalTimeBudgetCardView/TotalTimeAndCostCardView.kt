/*
 * Shows labour cost and labour time against their budgets, each with its own progress bar. Each
 * value setter writes its text into the inflated binding and then recomputes the matching bar.
 * Cost and budget cost drive the primary bar, while time and budget hours drive the secondary one.
 * headOffice is read only inside those recalculations, so it must be set before the values for the
 * head-office layout to take effect.
 */
package com.solrolio.view.customView.totalTimeBudgetCardView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.solrolio.R
import app.media.capture.CurrencySymbolProvider
import app.binding.DualProgressBinding
import app.core.DateTimeHelper
import app.ui.formatWithCommas
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TotalTimeAndCostCardView(context: Context, attrs: AttributeSet?) :
    Hilt_TotalTimeAndCostCardView(context, attrs) {

    @Inject
    lateinit var dateTimeUtils: DateTimeHelper

    @Inject
    lateinit var currencySymbolProvider: CurrencySymbolProvider

    val binding: DualProgressBinding
    /**
     * Read once in init from the injected provider, so the view keeps that symbol for its whole
     * life.
     */
    private val currencySymbol: String

    @SuppressLint("SetTextI18n", "DefaultLocale")
    var labourCost: Double = 0.0
        set(value) {
            field = value
            // Grouped with two decimals, so 1234.5 becomes "1,234.50", then passed with the
            // currency symbol into cost_decimal.
            binding.titleText.text = String.format(
                resources.getString(R.string.cost_decimal),
                currencySymbol,DecimalFormat("#,##0.00").format(value)
            )
            updateCostProgress()
        }

    @SuppressLint("SetTextI18n")
    var labourTime: Long = 0L
        set(value) {
            field = value
            binding.valueText.text = dateTimeUtils.formatDuration(value)
            updateTimeProgress()
        }

    @SuppressLint("SetTextI18n")
    var budgetCost: Long = 0L
        set(value) {
            field = value
            binding.amountText.text = String.format(
                resources.getString(R.string.cost_value),
                currencySymbol, value.formatWithCommas()
            )
            updateCostProgress()
        }

    @SuppressLint("SetTextI18n")
    var budgetHours: Long = 0L
        set(value) {
            field = value
            // The value is treated as seconds and truncated to whole hours, so 9000 shows as 2.
            binding.statusText.text = String.format(
                resources.getString(R.string.time_total),
                TimeUnit.SECONDS.toHours(value)
            )
            updateTimeProgress()
        }

    var headOffice: Boolean = false
    var onInfoIconClicked : () -> Unit = {}

    init {
        val inflater = LayoutInflater.from(context)
        val binding = DualProgressBinding.inflate(inflater, this, true)
        this.binding = binding
        // The injected fields can be used here because the Hilt base class injects them in its
        // constructor, which runs before this init block.
        currencySymbol = currencySymbolProvider.currencySymbol

        binding.subtitleText.apply {
            setOnSingleClick {
                onInfoIconClicked()
            }
        }
    }

    fun updateCostProgress() {
        // The cost is truncated to Int before scaling, so 250.75 against a budget of 1000 gives
        // 25000 / 1000 = 25. A zero budget throws ArithmeticException, which is caught as 0.
        val progressValue = try {
            (labourCost.toInt() * 100) / budgetCost
        } catch (e: Exception) {
            0L
        }

        binding.primaryProgress.setProgress(progressValue.toInt())

        // The head-office layout takes priority, and the over-budget red styling is applied only
        // when headOffice is false.
        when {
            headOffice -> {
                applyHeadOfficeLayout()
            }

            labourCost > budgetCost -> {
                binding.primaryProgress.setIndicatorColor(
                    resources.getColor(
                        R.color.red,
                        null
                    )
                )
                binding.primaryProgress.setTrackColor(resources.getColor(R.color.red, null))
                binding.titleText.setTextColorRes(R.color.red)
            }
        }
    }

    fun updateTimeProgress() {
        // Time and budget are divided in the same unit, so 5400 against 7200 gives 75. A zero
        // budget gives 0.
        val progressValue = try {
            (labourTime * 100) / budgetHours
        } catch (e: Exception) {
            0L
        }

        binding.secondaryProgress.setProgress(progressValue.toInt())

        when {
            headOffice -> {
                applyHeadOfficeLayout()
            }
            labourTime > budgetHours -> {
                binding.secondaryProgress.setIndicatorColor(resources.getColor(R.color.red, null))
                binding.secondaryProgress.setTrackColor(resources.getColor(R.color.red, null))
                binding.valueText.setTextColorRes(R.color.red)
            }
        }
    }

    /**
     * Leaves only the labour cost and time texts visible. Both update methods call it, so repeated
     * calls must give the same result.
     */
    fun applyHeadOfficeLayout() {
        binding.primaryProgress.isVisible = false
        binding.secondaryProgress.isVisible = false
        binding.amountText.isVisible = false
        binding.statusText.isVisible = false

        binding.valueText.setTextColorRes(R.color.red_dark)
        binding.titleText.setTextColorRes(R.color.red_dark)
    }
}
