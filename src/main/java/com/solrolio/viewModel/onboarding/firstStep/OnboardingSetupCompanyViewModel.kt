/*
 * Empty onboarding step; all of its behaviour comes from BaseViewModel.
 */
package com.solrolio.viewModel.onboarding.firstStep

import app.onboarding3.BaseViewModel

class OnboardingSetupCompanyViewModel : BaseViewModel() {


}
