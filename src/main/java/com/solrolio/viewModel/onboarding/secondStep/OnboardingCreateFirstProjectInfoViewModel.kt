/*
 * Onboarding view model with no state or behaviour beyond BaseViewModel.
 */
package com.solrolio.viewModel.onboarding.secondStep

import app.onboarding3.BaseViewModel

class OnboardingCreateFirstProjectInfoViewModel : BaseViewModel() {

}
