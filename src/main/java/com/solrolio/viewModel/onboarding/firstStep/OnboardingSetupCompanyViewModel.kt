package com.solrolio.viewModel.onboarding.firstStep

import viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel; all behaviour is inherited.
 */
class OnboardingSetupCompanyViewModel : BaseViewModel() {


}
