/*
 * Shows the last onboarding page, whose title is filled from a first name held by a view model
 * scoped to this fragment, while the done tap goes to sharedViewModel. The factory picks its
 * shared view model by the parent container, and any other parent fails a check.
 */
package com.solrolio.view.fragment.onboarding.vegas

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.onboarding3.BaseOnboardingViewModel
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentOnboardingAllSetBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import viewmodel.FirstNameViewModel
import viewmodel.VegasOnboardingViewModel
import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel

@AndroidEntryPoint
class OnboardingAllSetFragment :
    Hilt_OnboardingAllSetFragment<BaseOnboardingViewModel, FragmentOnboardingAllSetBinding>(FragmentOnboardingAllSetBinding::inflate) {

    private val viewModelDelegate: Lazy<FirstNameViewModel> = viewModels<FirstNameViewModel>()
    /**
     * Reads the lazy delegate, so the first-name view model is created on first access.
     */
    override val viewModel: BaseViewModel get() = viewModelDelegate.value

    // The presenter is shared with the parent container fragment.
    override val viewModelFactory: (Fragment) -> BaseOnboardingViewModel = viewModelFactory@{
        val parent = requireParentFragment()
        // The older pager owner onboarding ends on this page too, with its own container's view model.
        if (parent is OwnerOnboardingContainerFragment) {
            return@viewModelFactory viewModels<OwnerOnboardingContainerViewModel>(ownerProducer = { parent }).value
        }
        // Throws IllegalStateException when the parent is neither container.
        check(parent is VegasOnboardingContainerFragment) { "Parent fragment issue" }
        // Scoping to the parent yields the instance the container already holds.
        val presenter: VegasOnboardingViewModel by viewModels(ownerProducer = { parent })
        presenter
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.doneBtn.setOnSingleClick { sharedViewModel.onClockInStateChanged() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with the view lifecycle stops updates once the view is destroyed; a name such
        // as Ana fills the string's format argument.
        viewModelDelegate.value.firstName.observe(viewLifecycleOwner) { firstName ->
            binding.label.text = getString(R.string.getting_started_title, firstName)
        }
    }
}
