/*
 * Shows pay periods in a bottom sheet list and lets the user pick one or ask to adjust the pay
 * period. Picking a row updates each period's isSelected flag, republishes the ranges so the list
 * redraws, and posts the start date as a result. The adjust link posts a separate confirmation
 * result, and both paths call postResult before notifyEvent.
 */
package com.solrolio.view.dialog.workLog

import androidx.core.os.bundleOf
import com.solrolio.databinding.BsDialogWorkLogPeriodFilterBinding
import app.ui.adapter.PayPeriodAdapter
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.worklog.PayPeriodViewModel
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

class WorkLogPeriodBottomSheetDialog : Hilt_WorkLogPeriodBottomSheetDialog<BsDialogWorkLogPeriodFilterBinding>(BsDialogWorkLogPeriodFilterBinding::inflate) {
    override val viewModel: PayPeriodViewModel by viewModels()

    override val expandedByDefault: Boolean = true

    // Marks the picked period as selected and reports its start date as the filter result.
    private val adapter = PayPeriodAdapter { date ->
        viewModel.rangeSelector.payPeriodRanges.forEach { period ->
            period.isSelected = period.startDate == date
        }
        // toList gives the observers a new list instance, since the isSelected flags were changed
        // on the existing period objects.
        viewModel.periodRanges.value = viewModel.rangeSelector.payPeriodRanges.toList()
        viewModel.postResult(bundleOf("key.worklog.period.filter" to date),"key.worklog.period.filter")
        viewModel.notifyEvent()
    }

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.periodRanges.observe(this) { ranges ->
            adapter.submitList(ranges)
        }
        // The adjust link is visible only while canSetDefault is true.
        viewModel.canSetDefault.observe(this, { showDefault ->
            binding.adjustPayPeriodTV.isVisible = showDefault
        })
    }

    override fun setupClickListeners() {
        binding.workLogPeriodRV.setupVerticalList(
            adapter = adapter,
        )
    }

    override fun onViewReady() {
        binding.adjustPayPeriodTV.setOnSingleClick {
            // Uses its own request key, so listeners can tell this result from a period choice.
            viewModel.postResult(bundleOf("key.action.confirm.result" to true),"key.adjust.pay.period")
            viewModel.notifyEvent()
        }
    }
}
