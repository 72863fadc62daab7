/*
 * Hosts an onboarding flow inside a nested navigation container and keeps the next/back buttons,
 * logo and a horizontal progress list in step with a PunchInOnboardingViewModel. Button clicks
 * call into the view model, and its live data sets view visibility, enablement and progress items.
 * NavigationCommand values are carried out on the inner NavController. A stepCompleted emission
 * hands control to the subclass through onFlowFinished.
 */
package com.solrolio.view.fragment.base

import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.onboarding.adapter.OnboardingProgressAdapter
import app.onboarding3.PunchInOnboardingViewModel
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.navigateDirect
import app.ui.navigateIfNotCurrent
import app.ui.navigateSafely
import app.ui.setOnSingleClick
import app.ui.setupHorizontalList
import app.ui.tryNavigateUp
import com.solrolio.databinding.FragmentOnboardingContainerNewBinding
import com.solrolio.entity.navigation.NavigationCommand
import diff.PairDiffCallback

abstract class BaseOnboardingContainerFragment :
    BaseFragment<FragmentOnboardingContainerNewBinding>(FragmentOnboardingContainerNewBinding::inflate) {
    /**
     * Subclasses supply the view model, and every click handler and observer below reads from it.
     */
    abstract override val viewModel: PunchInOnboardingViewModel
    override fun setupViews() {
        with(binding) {
            nextBtnCard.applyBottomMarginInset()
            fragmentContainerView.applyBottomMarginInset()
            progressRvContainer.applyTopMarginInsets()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(viewModel) {
            // Both click handlers only forward to the view model, which decides what screen or
            // navigation command follows.
            binding.nextBtnCard.setOnSingleClick { proceedToNextScreen() }
            binding.backBtnCard.setOnSingleClick { navigateBack() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            currentScreenLive.observe(viewLifecycleOwner) {
                // A null screen is skipped, so the buttons and logo keep their previous
                // visibility.
                it ?: return@observe
                binding.nextBtnCard.isVisible = it.showNextButton
                binding.backBtnCard.isVisible = it.showBackButton
                binding.logo.isVisible = it.showLogo
            }
            showProgressLive.observe(viewLifecycleOwner) { binding.progressRV.isVisible = it }
            canProceedLive.observe(viewLifecycleOwner) { binding.nextBtnCard.isEnabled = it }
            progressItemsLive.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // Each emission calls onFlowFinished, whatever value it carries.
            stepCompleted.observe(viewLifecycleOwner) { onFlowFinished() }
        }
    }

    override fun setupBindings() {
        with(binding.progressRV) {
            // With no item animator, newly submitted progress lists replace items without change
            // animations.
            itemAnimator = null
            setupHorizontalList(adapter = this@BaseOnboardingContainerFragment.adapter)
        }
    }

    override fun navigate(command: NavigationCommand) {
        // Commands act on the nested container's controller, not on the graph holding this
        // fragment.
        val navController = binding.fragmentContainerView.findNavController()
        when (command) {
            is NavigationCommand.To -> navController.navigateIfNotCurrent(command.direction)
            is NavigationCommand.Back -> {
                // Leaves the host when the nested graph has nothing left to pop
                val navigateUpWorked = navController.tryNavigateUp()
                if (!navigateUpWorked) {
                    finishActivity()
                }
            }
            is NavigationCommand.BackTo -> navController.popBackStack(
                command.destinationId,
                false
            )
            is NavigationCommand.ReOpen -> navController.navigateDirect(command.direction)
            is NavigationCommand.UnsafeTo -> navController.navigateSafely(command.direction)
        }
    }

    abstract fun onFlowFinished()
    /**
     * Created when the fragment is constructed, so it already exists when setupBindings attaches
     * it and the progress observer submits lists.
     */
    val adapter = OnboardingProgressAdapter(PairDiffCallback())
}
