/*
 * Shows the owner onboarding page for setting up company info, with a button to go on and a link
 * to skip. Each tap logs its own analytics event and then signals the shared owner container view
 * model: a page change for the button, a skip for the link. The page's own view model is the one
 * exposed as viewModel.
 */
package com.solrolio.view.fragment.onboarding.firstStep

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.signalAsync
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.firstStep.OnboardingSetupCompanyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import analytics.AnalyticsEvent
import app.onboarding3.BaseViewModel
import com.solrolio.databinding.FragmentOnboardingSetupCompanyBinding

@AndroidEntryPoint
class OnboardingSetupCompanyInfoFragment :
    Hilt_OnboardingSetupCompanyInfoFragment<OwnerOnboardingContainerViewModel, FragmentOnboardingSetupCompanyBinding>(
        FragmentOnboardingSetupCompanyBinding::inflate
    ) {
    private val pageViewModel by viewModels<OnboardingSetupCompanyViewModel>()

    /**
     * Only an owner onboarding container is accepted as host; requireParentFragment throws when
     * there is no parent fragment.
     */
    override val viewModelFactory: (Fragment) -> OwnerOnboardingContainerViewModel = {
        val model = viewModels<OwnerOnboardingContainerViewModel>(ownerProducer = { requireParentFragment() })
        model.value
    }

    override val viewModel: BaseViewModel
        get() = pageViewModel

    override fun setupViews() {
        super.setupViews()
        binding.run {
            setupCompanyBtn.setOnSingleClick {
                val model = sharedViewModel
                model.analyticsTracker.track(AnalyticsEvent.ONBOARDING_SET_UP_COMPANY_TAPPED)
                // The event is logged before the page change is signalled.
                model.pageChangedEvent.signalAsync()
            }
            skipTV.setOnSingleClick {
                val model = sharedViewModel
                model.analyticsTracker.track(AnalyticsEvent.SKIP_SET_UP_COMPANY_TAPPED)
                // The skip goes through skipEvent instead of pageChangedEvent, so the container
                // decides where skipping leads.
                model.skipEvent.signalAsync()
            }
        }
    }
}
