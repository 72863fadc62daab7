/*
 * Confirms a pay period by supplying the base dialog with its view model, also exposed as
 * baseViewModel, and the title and message strings through overrides.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.confirm.PayPeriodConfirmViewModel

@AndroidEntryPoint
class ConfirmPayPeriodDialog : Hilt_ConfirmPayPeriodDialog() {

    override val viewModel by viewModels<PayPeriodConfirmViewModel>()

    override val baseViewModel: EventViewModel get() = viewModel
    override fun getTitleResId(): Int =  R.string.confirm_pay_period_dialog_title
    override fun getMessageResId(): Int = R.string.confirm_pay_period_dialog_message
}
