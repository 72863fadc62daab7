package com.solrolio.view.fragment.onboarding.secondStep

import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel

/** Saves the company's early bird mode switch; the request carries only that flag. */
class EarlyBirdAction(private val viewModel: OnboardingCompanySettingsViewModel, private val enabled: Boolean) : () -> Unit {
    override fun invoke() = viewModel.makeUpdateCompanyAPICall(UpdateCompanyRequest(isEarlyBirdModeEnabled = enabled), false)
}
