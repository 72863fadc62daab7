/*
 * Shows one permission step of onboarding. It binds text, icon and button visibility from
 * PermissionOnboardingViewModel and sends user actions either to that view model or to the
 * onboarding flow view model owned by the enclosing container. The flow view model is found lazily
 * by walking up past NavHostFragment parents to an owner or employee container and scoping to it.
 * Taps request permissions or advance the flow, continue events also advance it, and open-settings
 * events go to onScreenDisplayed.
 */
package com.solrolio.view.fragment.onboarding.permission

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.onboarding3.PunchInOnboardingViewModel
import com.solrolio.databinding.FragmentOnboardingPermissionBinding
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.owner.OwnerOnboardingContainerFragment
import employeeonboarding.BackgroundTaskManager
import owneronboarding.OwnerOnboardingViewModel
import onboarding.permission.PermissionOnboardingViewModel
import app.ui.applyMarginInsets
import app.ui.setOnSingleClick

class OnboardingPermissionFragment():
    Hilt_OnboardingPermissionFragment<FragmentOnboardingPermissionBinding>(FragmentOnboardingPermissionBinding::inflate) {

    override val viewModel: PermissionOnboardingViewModel by viewModels()
    /**
     * Built on first use, from click handlers and observers after the view exists, so the parent
     * chain is attached; scoping to the container returns the instance it already holds.
     */
    private val onboardingViewModel: PunchInOnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Skip NavHostFragment wrappers to reach the onboarding container
        var fragment = requireParentFragment()
        while (fragment is NavHostFragment) {
            fragment = fragment.requireParentFragment()
        }
        // For example, a chain of owner container, then NavHostFragment, then this fragment yields
        // OwnerOnboardingViewModel; any other ancestor type throws.
        when (val parent = fragment) {
            is OwnerOnboardingContainerFragment ->
                viewModels<OwnerOnboardingViewModel>(ownerProducer = { parent }).value
            is EmployeeOnboardingContainerFragment ->
                viewModels<BackgroundTaskManager>(ownerProducer = { parent }).value
            else -> throw IllegalStateException(
                "Invalid parent fragment type: ${parent::class.simpleName}"
            )
        }
    }

    override fun setupViews() {
        binding.apply {
            requestPermissionBtn.applyMarginInsets()
            confirmBtn.applyMarginInsets()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.apply {
            confirmBtn.setOnSingleClick {
                onboardingViewModel.proceedToNextScreen()
            }
            requestPermissionBtn.setOnSingleClick {
                viewModel.requestPermissions()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            titleRes.observe(viewLifecycleOwner) {
                // A null title leaves the text already shown.
                if (it != null) binding.titleTV.setText(it)
            }
            permissionNameRes.observe(viewLifecycleOwner) {
                binding.permissionNameTV.setText(it)
            }
            pictureRes.observe(viewLifecycleOwner) {
                binding.iconIV.setImageResource(it)
            }
            descriptionRes.observe(viewLifecycleOwner) {
                binding.descriptionTV.setText(it)
            }
            // The two button flags are observed separately, so both buttons may show or hide
            // together.
            permissionGrantedLive.observe(viewLifecycleOwner) {
                binding.confirmBtn.isVisible = it
            }
            permissionDeniedLive.observe(viewLifecycleOwner) {
                binding.requestPermissionBtn.isVisible = it
            }
            buttonTextRes.observe(viewLifecycleOwner) {
                binding.requestPermissionBtn.setText(it)
            }
            // The method reference passes each emitted value straight to onScreenDisplayed.
            openSettingsEventsLive.observe(viewLifecycleOwner, onboardingViewModel::onScreenDisplayed)
            continueEventsLive.observe(viewLifecycleOwner) {
                onboardingViewModel.proceedToNextScreen()
            }
        }
    }
}
