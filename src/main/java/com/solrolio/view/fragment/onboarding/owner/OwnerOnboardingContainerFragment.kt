package com.solrolio.view.fragment.onboarding.owner

import androidx.fragment.app.viewModels
import com.solrolio.view.fragment.base.BaseOnboardingContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.ui.navigateIfNotCurrent
import onboarding.OnboardingFlow
import app.onboarding.OnboardingToHomeAction
import owneronboarding.OwnerOnboardingViewModel

@AndroidEntryPoint
class OwnerOnboardingContainerFragment : BaseOnboardingContainerFragment<OwnerOnboardingViewModel>() {
    /**
     * Scoped to this fragment by viewModels(), so flow progress outlives configuration changes.
     */
    override val viewModel: OwnerOnboardingViewModel by viewModels()
    /**
     * The base class reads the flow from this same view model instance.
     */
    override val onboardingFlow: OnboardingFlow
        get() = viewModel
    override fun onFlowFinished() {
        findNavController().navigateIfNotCurrent(OnboardingToHomeAction(false))
    }

}
