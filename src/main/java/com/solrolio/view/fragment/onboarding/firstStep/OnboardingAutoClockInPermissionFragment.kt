/*
 * Shows an onboarding step that lists the permissions needed for automatic clock-in. It feeds the
 * step view model's list into a RecyclerView adapter, and each click on an item goes back to that
 * view model. The view model's events drive the injected permission requester, which opens
 * settings or requests permissions. Skip and done events go to the container view model of
 * whichever onboarding flow hosts the fragment. The requester is registered and attached in
 * onCreate and unregistered in onDestroy, so its lifetime matches the fragment's.
 */
package com.solrolio.view.fragment.onboarding.firstStep

import adapter.PermissionAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import base.OnboardingContainerViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentOnboardingAutoClockInPermissionBinding
import com.solrolio.view.fragment.base.BaseFragment
import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.vegas.VegasOnboardingContainerFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.employee.EmployeeOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.firstStep.OnboardingAutoClockInPermissionViewModel
import com.solrolio.viewModel.onboarding.vegas.VegasOnboardingContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setup
import app.core.PermissionRequester
import utils.postEvent
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingAutoClockInPermissionFragment :
    BaseFragment<OnboardingContainerViewModel, FragmentOnboardingAutoClockInPermissionBinding>(
        FragmentOnboardingAutoClockInPermissionBinding::inflate
    ) {
    /**
     * This view model is scoped to this fragment alone and is separate from the container view
     * model resolved below.
     */
    override val viewModel: OnboardingAutoClockInPermissionViewModel by viewModels()

    // Resolves the container view model from whichever onboarding flow hosts this step
    override val containerViewModelProvider: (Fragment) -> OnboardingContainerViewModel = {
        when (val parent = requireParentFragment()) {
            is OwnerOnboardingContainerFragment -> {
                // Passing the parent as owner scopes the view model to the parent's store, so this
                // step gets the same container instance the parent uses.
                viewModels<OwnerOnboardingContainerViewModel>(ownerProducer = { parent }).value
            }

            is EmployeeOnboardingContainerFragment -> {
                viewModels<EmployeeOnboardingContainerViewModel>(ownerProducer = { parent }).value
            }

            is VegasOnboardingContainerFragment -> {
                viewModels<VegasOnboardingContainerViewModel>(ownerProducer = { parent }).value
            }

            else -> {
                // Any other host fragment fails fast here, since the step cannot navigate without
                // a container view model.
                throw IllegalStateException("Parent fragment issue")
            }
        }
    }

    @Inject
    lateinit var permissionChecker: PermissionRequester
    /**
     * The adapter is built lazily on first use, and each item click calls
     * viewModel.onPermissionClicked.
     */
    private val permissionAdapter: PermissionAdapter by lazy { PermissionAdapter(viewModel::onPermissionClicked) }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be registered before the fragment is created
        permissionChecker.apply {
            register(this@OnboardingAutoClockInPermissionFragment)
            attach(this@OnboardingAutoClockInPermissionFragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view does not collect duplicate observers.
            permissionItems.observe(viewLifecycleOwner) {
                permissionAdapter.submitList(it)
            }
            goToSettingsEvent.observe(viewLifecycleOwner) {
                with(permissionChecker) {
                    openSettings()
                }
            }
            requestPermissionEvent.observe(viewLifecycleOwner) {
                with(permissionChecker) {
                    requestPermissions()
                }
            }
            // Skipping does not advance the flow; it opens the background location permission
            // dialog through the container's navigation.
            skipEvent.observe(viewLifecycleOwner) {
                containerViewModel
                    .navigate(ActionOnlyNavDirections(R.id.action_global_backgroundLocationPermissionDialog))
            }
            // Posting the container's nextStepEvent lets the hosting flow move on to its next
            // step.
            doneEvent.observe(viewLifecycleOwner) {
                postEvent(
                    containerViewModel.nextStepEvent
                )
            }
        }
    }

    override fun setupRecyclerView() {
        with(binding.permissionRV) {
            setup(
                adapter = permissionAdapter
            )
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, in the reverse order of the setup in onCreate.
        permissionChecker.unregister()
        super.onDestroy()
    }
}
