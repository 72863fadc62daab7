/*
 * Drives the owner onboarding screen where the user either creates a first project or skips that
 * step. Its own view model is scoped to this fragment, while the container view model comes from
 * the parent onboarding fragment. Each button logs its own analytics event through the shared view
 * model and then signals an event on it: creating signals finishEvent and skipping signals
 * startEvent.
 */
package com.solrolio.view.fragment.onboarding.secondStep

import analytics.AnalyticsEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentOnboardingCreateFirstProjectInfoBinding
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.secondStep.OnboardingCreateFirstProjectInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import app.ui.signalAsync

@AndroidEntryPoint
class OnboardingCreateFirstProjectInfoFragment :
    Hilt_OnboardingCreateFirstProjectInfoFragment<OwnerOnboardingContainerViewModel, FragmentOnboardingCreateFirstProjectInfoBinding>(
        FragmentOnboardingCreateFirstProjectInfoBinding::inflate
    ) {

    override val viewModel: OnboardingCreateFirstProjectInfoViewModel by viewModels()

    // The container view model is scoped to the parent onboarding fragment.
    override val viewModelFactory: (Fragment) -> OwnerOnboardingContainerViewModel = {
        val containerViewModel: OwnerOnboardingContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })
        containerViewModel
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // The `!!` throws if the view has not been created yet, so this method must only run while
        // the binding exists.
        val binding = _binding!!

        binding.createFirstProjectBtn.setOnSingleClick {
            val model = sharedViewModel
            // Logging comes before the signal, so the tap is recorded even if the signalled event
            // moves the user off this screen.
            model.analyticsTracker.logEvent(AnalyticsEvent.CREATE_FIRST_PROJECT_TAPPED)
            model.finishEvent.signalAsync()
        }

        // Skipping follows the same log-then-signal order but fires startEvent, so it ends up on a
        // different path from the create button.
        binding.skipTV.setOnSingleClick {
            val model = sharedViewModel
            model.analyticsTracker.logEvent(AnalyticsEvent.SKIP_FIRST_PROJECT_TAPPED)
            model.startEvent.signalAsync()
        }
    }
}
