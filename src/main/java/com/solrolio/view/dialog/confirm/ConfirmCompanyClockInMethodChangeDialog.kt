/*
 * Asks the user to confirm a change of the company clock-in method, showing a red confirm button
 * and a subtitle driven by the view model.
 */
package com.solrolio.view.dialog.confirm

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R
import app.confirm.CompanyPunchInTypeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmCompanyClockInMethodChangeDialog : Hilt_ConfirmCompanyClockInMethodChangeDialog() {
    private val viewModelDelegate = viewModels<CompanyPunchInTypeViewModel>()

    override fun getTitleResId(): Int = R.string.are_you_sure

    override fun getMessageResId(): Int = R.string.company_clock_in_method_warning

    override val viewModel: SpanPropertiesViewModel
        get() = viewModelDelegate.value

    override fun getYesColorRes(): Int = R.color.red

    override fun observeViewModel() {
        super.observeViewModel()
        // After the parent's observers are registered, each visibility value is shown in the
        // subtitle, with this dialog as the lifecycle owner.
        viewModelDelegate.value.visibility.observe(this) { binding!!.subtitleText.setText(it!!) }
    }
}
