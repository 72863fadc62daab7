/*
 * Shows the punch-in type options of an onboarding step and keeps exactly one selected. A tap
 * rewrites the view model's list so only the tapped type is flagged, observers feed that list back
 * to the adapter, and the chosen type is copied into the shared view model, which then rechecks
 * whether the flow can advance. Hosting outside OwnerOnboardingContainerFragment throws.
 */
package com.solrolio.view.fragment.onboarding.firstStep

import app.clockin4.ZenmeBexAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentOnboardingPrivaLiaBinding
import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.firstStep.OnboardingPrivaLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setup
import app.di.ClockInTypeInfoAction
import app.onboarding3.BaseViewModel

@AndroidEntryPoint
class OnboardingPrivaLiaFragment :
    Hilt_OnboardingPrivaLiaFragment<OwnerOnboardingContainerViewModel, FragmentOnboardingPrivaLiaBinding>(
        FragmentOnboardingPrivaLiaBinding::inflate
    ) {

    override val viewModel: OnboardingPrivaLiaViewModel by viewModels()

    // The container view model is scoped to whichever onboarding flow hosts this fragment.
    override val viewModelFactory: (Fragment) -> OwnerOnboardingContainerViewModel = { _ ->
        when (val parentFragment = requireParentFragment()) {
            is OwnerOnboardingContainerFragment ->
                viewModels<OwnerOnboardingContainerViewModel>({ parentFragment }).value
            else -> error("Parent fragment issue")
        }
    }

    /**
     * If privaLia holds null, a tap changes nothing; otherwise every item is copied with
     * isSelected true only where its type matches.
     */
    private val adapter =
        ZenmeBexAdapter(onItemSelected = { type ->
            viewModel.privaLia.value?.map { item ->
                item.copy(isSelected = item.type == type)
            }?.let { updatedList ->
                viewModel.selectedPunchInType.value = type
                viewModel.privaLia.value = updatedList
            }
        }, onHowItWorksClicked = { type ->
            with(sharedViewModel) {
                // The click is tracked before navigating to the info screen for that type.
                trackHowItWorks(type)
                navigate(ClockInTypeInfoAction(type))
            }
        })

    override fun observeViewModel() {
        super.observeViewModel()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.publicPrivaLia.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.publicSelectedPunchInType.observe(viewLifecycleOwner) { type ->
            with(sharedViewModel) {
                punchInType = type
                // Can-advance is recomputed only after punchInType holds the new type.
                emitCurrentCanAdvance()
            }
        }
    }

    override fun setupRecyclerView() {
        // Throws if binding is null when this runs.
        binding!!.optionsRV.setup(adapter)
    }
}
