/*
 * Lets the user pick a pay period type and its start date and save them to the company. The view's
 * callbacks write the choices into the fragment-scoped view model. Tapping done builds an update
 * request from those values and runs it on the view model's coroutine scope. LiveData observers
 * push the view model's state back into the view.
 */
package com.solrolio.view.fragment.payPeriod

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.databinding.FragmentAdjustPayPeriodBinding
import com.solrolio.entity.request.UpdateCompanyRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import payperiod.PayPeriodSetupViewModel
import payperiod.UpdateCompanyRequestJob

@AndroidEntryPoint
class AdjustPayPeriodFragment : Hilt_AdjustPayPeriodFragment<FragmentAdjustPayPeriodBinding>(FragmentAdjustPayPeriodBinding::inflate) {

    /**
     * viewModels() scopes this view model to the fragment, so the chosen values survive
     * configuration changes.
     */
    override val viewModel: PayPeriodSetupViewModel by viewModels()

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.selectPayPeriodView.applyBottomMarginInset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // Back, like the later button below, leaves without sending anything.
        binding.toolbar.setOnBackBtnClickListener { viewModel.navigateBack() }
        val payPeriodSetupView = binding.selectPayPeriodView
        payPeriodSetupView.onPayPeriodTypeSelected = { viewModel.selectedPayPeriod = it }
        // The picked date is formatted from its epoch milliseconds and kept only in the view model
        // until done is tapped.
        payPeriodSetupView.onPayPeriodDateSelected = {
            viewModel.pendingStartDate = viewModel.dateTimeUtils.formatDateTime(it.time)
        }
        // The values are read from the view model at tap time. Loading is shown before the job
        // starts, and the job runs in viewModelScope, so it is not tied to this view's lifecycle.
        payPeriodSetupView.onDoneBtnClicked = {
            // Only the pay period and its start date are sent; every other company field keeps its default
            val request = UpdateCompanyRequest(
                payPeriod = viewModel.selectedPayPeriod,
                nextPayPeriodStart = viewModel.pendingStartDate
            )
            viewModel.showLoading()
            viewModel.viewModelScope.launch { UpdateCompanyRequestJob(viewModel, request)() }
        }
        payPeriodSetupView.onLaterBtnClicked = { viewModel.navigateBack() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // viewLifecycleOwner removes these observers when the view is destroyed, so they never
        // touch a stale binding.
        viewModel.payPeriodOptionState.observe(viewLifecycleOwner) { payPeriod ->
            binding.selectPayPeriodView.setPayPeriod(payPeriod)
        }
        viewModel.startDate.observe(viewLifecycleOwner) { date ->
            binding.selectPayPeriodView.setCalendar(date)
        }
        // The warning is visible only while the emitted value is true.
        viewModel.showWarningMessage.observe(viewLifecycleOwner) { showWarning ->
            binding.warningMessageTV.isVisible = showWarning
        }
        viewModel.payPeriodTitleRes.observe(viewLifecycleOwner) { titleRes ->
            binding.toolbar.setTitleRes(titleRes)
        }
    }
}
