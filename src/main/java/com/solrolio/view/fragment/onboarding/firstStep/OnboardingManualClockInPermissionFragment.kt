/*
 * Shows an onboarding page that lists permission items and starts a location permission request
 * when its page view model asks for one. It uses two view models: the page's own view model,
 * exposed as viewModel, and a container view model taken from the hosting owner or employee
 * onboarding container. The page view model's item list feeds the recycler adapter, and its
 * settings event triggers the request. The permission requester is registered in onCreate and
 * released in onDestroy, so it is only usable between those two calls.
 */
package com.solrolio.view.fragment.onboarding.firstStep

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.employee.EmployeeOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.firstStep.OnboardingManualClockInPermissionViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.permission.ui.ProjectPermissionAdapter
import app.ui.setupVerticalList
import javax.inject.Inject
import app.onboarding3.BaseViewModel
import app.onboarding3.SlidePagerViewModel
import com.solrolio.databinding.FragmentOnboardingManualClockInPermissionBinding
import app.core.PermissionRequester

@AndroidEntryPoint
class OnboardingManualClockInPermissionFragment :
    Hilt_OnboardingManualClockInPermissionFragment<SlidePagerViewModel, FragmentOnboardingManualClockInPermissionBinding>(
        FragmentOnboardingManualClockInPermissionBinding::inflate
    ) {
    private val pageViewModel by viewModels<OnboardingManualClockInPermissionViewModel>()

    // The container view model is scoped to whichever onboarding container hosts this page
    override val viewModelFactory: (Fragment) -> SlidePagerViewModel = {
        val parentFragment = this.requireParentFragment()
        when (parentFragment) {
            is OwnerOnboardingContainerFragment -> viewModels<OwnerOnboardingContainerViewModel>(
                ownerProducer = { parentFragment })

            is EmployeeOnboardingContainerFragment -> viewModels<EmployeeOnboardingContainerViewModel>(
                ownerProducer = { parentFragment })

            else -> throw IllegalStateException("Parent fragment issue")
        }.value
    }

    /**
     * The base class gets the page view model here, not the container view model built by
     * viewModelFactory.
     */
    override val viewModel: BaseViewModel
        get() = pageViewModel

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override fun observeViewModel() {
        super.observeViewModel()
        pageViewModel.run {
            // Each new list of permission items replaces what the adapter shows.
            permissionItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
            goToSettingsEvent.observe(viewLifecycleOwner) {
                // Each emission starts a location request through the requester registered in
                // onCreate.
                permissionChecker.requestLocation()
            }
        }
    }

    /**
     * Created on first use, from observeViewModel or setupRecyclerView, so both use the same
     * adapter bound to the page view model.
     */
    private val adapter by lazy { ProjectPermissionAdapter(PermissionPresenter(pageViewModel)) }
    override fun setupRecyclerView() {
        binding.permissionRV.setupVerticalList(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration runs while the fragment is being created, ahead of the base onCreate; a
        // request made before this call has no registration to use.
        permissionChecker.registerLocation(this@OnboardingManualClockInPermissionFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Released before the base teardown, so no request can outlive the fragment.
        permissionChecker.release()
        super.onDestroy()
    }
}
