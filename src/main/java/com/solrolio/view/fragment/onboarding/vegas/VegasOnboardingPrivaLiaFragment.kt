/*
 * Onboarding screen that inflates a simple text layout and makes its hint text open clock-in type
 * info for automatic punch-in. Besides its own fragment-scoped view model, it exposes a factory
 * that resolves the onboarding view model from the enclosing container fragment.
 */
package com.solrolio.view.fragment.onboarding.vegas

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.onboarding3.BaseOnboardingViewModel
import app.di.ClockInTypeInfoAction
import app.binding.SimpleLinearTextBinding
import com.solrolio.enums.PunchInType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnSingleClick
import viewmodel.SimpleViewModel
import viewmodel.VegasOnboardingViewModel

@AndroidEntryPoint
class VegasOnboardingPrivaLiaFragment :
    Hilt_VegasOnboardingPrivaLiaFragment<BaseOnboardingViewModel, SimpleLinearTextBinding>(
        SimpleLinearTextBinding::inflate
    ) {

    override val viewModel: SimpleViewModel by viewModels()


    override fun setupWindowInsets() {
        super.setupWindowInsets()

        with(binding!!) {
            hintTV.setOnSingleClick {
                // The single-click wrapper guards the hint against repeated taps triggering
                // navigation twice.
                sharedViewModel.navigateTo(ClockInTypeInfoAction(PunchInType.AUTO))
            }
        }

    }

    // Shares the view model owned by the parent container fragment.
    private val parentViewModelFactory: (Fragment) -> BaseOnboardingViewModel = {
        val parent = requireParentFragment()
        if(parent is VegasOnboardingContainerFragment){
            // Scoping to the parent gives every child of one container the same instance.
            viewModels<VegasOnboardingViewModel>(ownerProducer = { parent }).value
        } else {
            // Any other host fails here; requireParentFragment already throws when no parent
            // exists.
            throw IllegalStateException("Parent fragment issue")
        }
    }

    override val viewModelFactory: (Fragment) -> BaseOnboardingViewModel
        get() = parentViewModelFactory



}
