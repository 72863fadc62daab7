package com.solrolio.viewModel.onboarding.secondStep

import qh.BaseViewModel

/**
 * Holds no state of its own and relies only on BaseViewModel.
 */
class OnboardingCreateFirstProjectInfoViewModel : BaseViewModel() {

}
