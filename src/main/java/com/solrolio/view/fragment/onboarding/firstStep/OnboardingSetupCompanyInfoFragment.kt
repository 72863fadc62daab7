package com.solrolio.view.fragment.onboarding.firstStep

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ca.LiveDataUtils
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.firstStep.OnboardingSetupCompanyViewModel
import dagger.hilt.android.AndroidEntryPoint
import j8.setOnSingleClickListener
import analytics.AnalyticsEvent
import app.onboarding3.BaseViewModel
import s7.FragmentOnboardingSetupCompanyBinding

@AndroidEntryPoint
class OnboardingSetupCompanyInfoFragment :
    BaseViewPagerFragment<OwnerOnboardingContainerViewModel, FragmentOnboardingSetupCompanyBinding>(
        FragmentOnboardingSetupCompanyBinding::inflate
    ) {
    private val viewModel by viewModels<OnboardingSetupCompanyViewModel>()

    /**
     * Shares the container's instance; requireParentFragment throws if this page is not nested in
     * a fragment.
     */
    override val modelProvider: (Fragment) -> OwnerOnboardingContainerViewModel = {
        val model = viewModels<OwnerOnboardingContainerViewModel>(ownerProducer = { requireParentFragment() })
        model.value
    }

    override val pagerViewModel: BaseViewModel
        get() = viewModel

    override fun setupViews() {
        super.setupViews()
        binding.run {
            setupCompanyBtn.setOnSingleClickListener {
                val model = requireContainerViewModel()
                // Each tap is tracked first, then the event is fired on the container model, not
                // this page's viewModel.
                model.analyticsTracker.track(AnalyticsEvent.ONBOARDING_SET_UP_COMPANY_TAPPED)
                LiveDataUtils.call(model.setupCompanyEvent)
            }
            skipTV.setOnSingleClickListener {
                val model = requireContainerViewModel()
                model.analyticsTracker.track(AnalyticsEvent.SKIP_SET_UP_COMPANY_TAPPED)
                LiveDataUtils.call(model.skipSetupCompanyEvent)
            }
        }
    }
}
