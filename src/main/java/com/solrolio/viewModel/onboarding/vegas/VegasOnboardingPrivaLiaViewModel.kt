/*
 * An empty Hilt view model: it takes an analytics tracker, keeps no reference to it and adds
 * nothing to BaseViewModel.
 */
package com.solrolio.viewModel.onboarding.vegas

import analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.onboarding3.BaseViewModel

@HiltViewModel
class VegasOnboardingPrivaLiaViewModel @Inject constructor(
    analytics: AnalyticsTracker
): BaseViewModel() {
}
