/*
 * Connects the owner onboarding flow to its OwnerOnboardingViewModel and sends the user toward
 * home once the inherited flow callback reports completion.
 */
package com.solrolio.view.fragment.onboarding.owner

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import app.ui.navigateIfNotCurrent
import app.onboarding.OnboardingToHomeAction
import owneronboarding.OwnerOnboardingViewModel

@AndroidEntryPoint
class OwnerOnboardingContainerFragment : Hilt_OwnerOnboardingContainerFragment() {
    /**
     * viewModels() ties this instance to the fragment, so it survives configuration changes.
     */
    override val viewModel: OwnerOnboardingViewModel by viewModels()
    override fun onFlowFinished() {
        findNavController().navigateIfNotCurrent(OnboardingToHomeAction(false))
    }

}
