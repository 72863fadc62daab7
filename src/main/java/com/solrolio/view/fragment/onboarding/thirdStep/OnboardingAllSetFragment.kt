/*
 * Shows the closing "all set" onboarding screen, which can be hosted by the owner, employee or
 * Vegas onboarding container fragment. The producer picks the matching container view model by
 * checking the parent's type. That view model comes from the parent's store, so it is shared with
 * the host. A title from this fragment's own view model is formatted into a string resource. The
 * done button hands control back to the container through onAllSetDone.
 */
package com.solrolio.view.fragment.onboarding.thirdStep

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentOnboardingAllSetBinding
import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingContainerFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.employee.EmployeeOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingAllSetViewModel
import com.solrolio.viewModel.onboarding.vegas.VegasOnboardingContainerViewModel
import core.OnboardingContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClick

@AndroidEntryPoint
class OnboardingAllSetFragment : Hilt_OnboardingAllSetFragment<OnboardingContainerViewModel, FragmentOnboardingAllSetBinding>(
    FragmentOnboardingAllSetBinding::inflate
) {

    override val viewModel: OnboardingAllSetViewModel by viewModels()

    // The container view model depends on which onboarding flow hosts this fragment.
    override val containerViewModelProducer: (Fragment) -> OnboardingContainerViewModel = {
        val parent = requireParentFragment()
        when (parent) {
            is OwnerOnboardingContainerFragment -> {
                // Each branch takes the view model from the parent fragment's store, so this
                // screen works on the same instance the host container uses.
                val containerViewModel: OwnerOnboardingContainerViewModel by viewModels(ownerProducer = { parent })
                containerViewModel
            }
            is EmployeeOnboardingContainerFragment -> {
                val containerViewModel: EmployeeOnboardingContainerViewModel by viewModels(ownerProducer = { parent })
                containerViewModel
            }
            is VegasOnboardingContainerFragment -> {
                // Only the direct parent is checked, so a container placed one level higher falls
                // through to the exception below.
                val containerViewModel: VegasOnboardingContainerViewModel by viewModels(ownerProducer = { parent })
                containerViewModel
            }
            else -> throw IllegalStateException("Parent fragment issue")
        }
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        // Done only forwards to the container, which decides what happens when this flow ends.
        _binding!!.doneBtn.setOnClick {
            getContainerViewModel().onAllSetDone()
        }
    }

    override fun setupObservers() {
        super.setupObservers()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // the `!!` below from running without a view.
        viewModel.title.observe(viewLifecycleOwner) { title: String ->
            val binding = _binding!!
            // The observed title fills the format argument of fr_all_set_title, so each new value
            // rebuilds the whole heading.
            binding.titleTV.text = getString(R.string.fr_all_set_title, title)
        }
    }
}
