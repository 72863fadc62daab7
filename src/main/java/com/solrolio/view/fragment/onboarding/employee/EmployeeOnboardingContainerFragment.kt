package com.solrolio.view.fragment.onboarding.employee

import androidx.fragment.app.viewModels
import com.solrolio.view.fragment.base.BaseOnboardingContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import navigation.OnboardingToHomeAction
import employeeonboarding.BackgroundTaskManager
import androidx.navigation.fragment.findNavController
import app.ui.navigateIfNotCurrent
import onboarding.OnboardingFlow

@AndroidEntryPoint
class EmployeeOnboardingContainerFragment : BaseOnboardingContainerFragment<BackgroundTaskManager>() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes.
     */
    override val viewModel: BackgroundTaskManager by viewModels()
    /**
     * The flow is the view model itself, so the base class drives the same state.
     */
    override val onboardingFlow: OnboardingFlow
        get() = viewModel
    override fun onFlowFinished() {
        findNavController().navigateIfNotCurrent(OnboardingToHomeAction(false))
    }
}
