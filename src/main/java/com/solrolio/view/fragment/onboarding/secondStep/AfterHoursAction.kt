package com.solrolio.view.fragment.onboarding.secondStep

import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel

/** Saves the company's after-hours mode switch; the request carries only that flag. */
class AfterHoursAction(private val viewModel: OnboardingCompanySettingsViewModel, private val enabled: Boolean) : () -> Unit {
    override fun invoke() = viewModel.makeUpdateCompanyAPICall(UpdateCompanyRequest(isAfterHoursModeEnabled = enabled), false)
}
