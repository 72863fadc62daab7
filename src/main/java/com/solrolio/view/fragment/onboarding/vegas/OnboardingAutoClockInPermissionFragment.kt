/*
 * Shows a list of permission items and turns this screen's permission view model events into
 * runtime permission requests, onboarding navigation or a clock-in signal on the shared onboarding
 * view model. The shared view model comes from the parent container, so the same page works under
 * either onboarding container. Permission launchers are registered in onCreate and released in
 * onDestroy.
 */
package com.solrolio.view.fragment.onboarding.vegas

import app.permission.ui.ProjectPermissionAdapter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.onboarding3.BaseOnboardingViewModel
import com.solrolio.databinding.FragmentOnboardingAutoClockInPermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setupVerticalList
import app.ui.signalAsync
import javax.inject.Inject
import androidx.navigation.ActionOnlyNavDirections
import app.core.PermissionRequester
import viewmodel.ProjectPermissionViewModel
import viewmodel.VegasOnboardingViewModel
import com.solrolio.view.fragment.onboarding.OwnerOnboardingContainerFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel

@AndroidEntryPoint
class OnboardingAutoClockInPermissionFragment : Hilt_OnboardingAutoClockInPermissionFragment<BaseOnboardingViewModel, FragmentOnboardingAutoClockInPermissionBinding>(
  FragmentOnboardingAutoClockInPermissionBinding::inflate
) {

  // Resolves the onboarding view model scoped to the Vegas container parent
  private val presenterFactory: (Fragment) -> BaseOnboardingViewModel = presenterFactory@{
    val parent = requireParentFragment()
    // The older pager owner onboarding shows this page too, with its own container's view model.
    if (parent is OwnerOnboardingContainerFragment) {
      return@presenterFactory viewModels<OwnerOnboardingContainerViewModel>(ownerProducer = { parent }).value
    }
    // Any parent other than the two container types fails fast, because the shared view model
    // would otherwise be scoped to the wrong owner.
    if (parent !is VegasOnboardingContainerFragment) {
      throw IllegalStateException("Parent fragment issue")
    }
    viewModels<VegasOnboardingViewModel>(ownerProducer = { parent }).value
  }

  @Inject
  lateinit var permissionChecker: PermissionRequester

  /**
   * Scoped to this fragment, unlike the shared view model, which is scoped to the parent.
   */
  override val viewModel: ProjectPermissionViewModel by viewModels()

  /**
   * Lazy, so the click handler gets the view model only when the list is first set up.
   */
  private val permissionAdapter by lazy {
    ProjectPermissionAdapter(PermissionClickHandler(viewModel))
  }

  /**
   * Hands back the same lambda on every read.
   */
  override val viewModelFactory: (Fragment) -> BaseOnboardingViewModel get() = presenterFactory

  override fun observeViewModel() {
    super.observeViewModel()

    viewModel.run {
      permissionItems.observe(viewLifecycleOwner) {
        permissionAdapter.submitList(it)
      }

      // Two events each start a different system permission request through the injected
      // requester.
      refreshEvent.observe(viewLifecycleOwner) {
        permissionChecker.requestLocation()
      }

      saveEvent.observe(viewLifecycleOwner) {
        permissionChecker.requestActivityRecognition()
      }

      retryEvent.observe(viewLifecycleOwner) {
        // navigation action id
        sharedViewModel.navigateTo(ActionOnlyNavDirections(2131361912))
      }

      // The clock-in signal goes to the shared view model, so the container reacts, not this page.
      doneEvent.observe(viewLifecycleOwner) {
        sharedViewModel.clockInEvent.signalAsync()
      }
    }
  }

  override fun setupBindings() {
    binding!!.permissionRV.setupVerticalList(permissionAdapter)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Registration comes before super.onCreate and is undone in onDestroy.
    PermissionRequester.registerLocation(permissionChecker, this)
    PermissionRequester.registerActivityRecognition(permissionChecker, this)
    super.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    permissionChecker.unregisterLaunchers()
    super.onDestroy()
  }
}
