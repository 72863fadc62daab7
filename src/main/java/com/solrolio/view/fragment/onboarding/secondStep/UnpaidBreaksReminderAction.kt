package com.solrolio.view.fragment.onboarding.secondStep

import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCompanySettingsViewModel

/** Saves the company's unpaid breaks switch; the request carries only that flag. */
class UnpaidBreaksReminderAction(private val viewModel: OnboardingCompanySettingsViewModel, private val enabled: Boolean) : () -> Unit {
    override fun invoke() = viewModel.makeUpdateCompanyAPICall(UpdateCompanyRequest(isUnpaidBreaksEnabled = enabled), false)
}
