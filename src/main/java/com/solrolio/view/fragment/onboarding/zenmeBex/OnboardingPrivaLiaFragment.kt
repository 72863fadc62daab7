/*
 * Lets the user pick a punch-in type from a vertical list and pushes the choice into a view model
 * shared with the enclosing onboarding container. That shared view model is resolved lazily by
 * climbing parent fragments, so it is first read only from adapter clicks and observers, after the
 * fragment is attached. observeViewModel relays options, selection, texts, proceed state and
 * screen-display events from the local view model to the view and the shared one.
 */
package com.solrolio.view.fragment.onboarding.zenmeBex

import app.clockin4.ZenmeBexAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import zenmebex.ZenmeBexViewModel
import com.solrolio.databinding.FragmentOnboardingPrivaLiaBinding
import com.solrolio.entity.onboarding.OnboardingScreen
import com.solrolio.enums.PunchInType
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment
import com.solrolio.view.fragment.onboarding.owner.OwnerOnboardingContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import employeeonboarding.BackgroundTaskManager
import app.ui.setFormattedArgsText
import app.ui.setHtmlText
import app.ui.setupVerticalList
import app.di.ClockInTypeInfoAction
import owneronboarding.OwnerOnboardingViewModel
import app.onboarding3.PunchInOnboardingViewModel

@AndroidEntryPoint
class OnboardingPrivaLiaFragment :
  Hilt_OnboardingPrivaLiaFragment<FragmentOnboardingPrivaLiaBinding>(FragmentOnboardingPrivaLiaBinding::inflate) {

  override val viewModel: ZenmeBexViewModel by viewModels()

  /**
   * The do-while always moves up at least once and keeps going while the parent is a
   * NavHostFragment. The first other ancestor must be one of the two container types, whose scoped
   * view model is returned; otherwise error throws.
   */
  private val sharedViewModel: PunchInOnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
    // Walk up past NavHostFragments to the onboarding container
    var parent: Fragment = this
    do {
      parent = parent.requireParentFragment()
    } while (parent is NavHostFragment)
    when (val container = parent) {
      is OwnerOnboardingContainerFragment ->
        viewModels<OwnerOnboardingViewModel>(ownerProducer = { container }).value

      is EmployeeOnboardingContainerFragment ->
        viewModels<BackgroundTaskManager>(ownerProducer = { container }).value

      else -> error("Parent fragment issue")
    }
  }

  /**
   * The callbacks touch sharedViewModel only when an item is clicked, so building the adapter at
   * construction does not trigger the parent lookup.
   */
  private val optionsAdapter = ZenmeBexAdapter(
    onItemSelected = { type -> viewModel.selectType(type) },
    onHowItWorksClicked = { type ->
      val analyticsEvent = sharedViewModel.buildClockInRequest(type)

      sharedViewModel.analyticsEngine.logEvent(analyticsEvent)

      val action = ClockInTypeInfoAction(type)
      sharedViewModel.navigateTo(action)
    }

  )

  /**
   * Setup observers/bindings
   */
  override fun observeViewModel() {
    super.observeViewModel()
    with(viewModel) {
      optionsList.observe(viewLifecycleOwner) { optionsList ->
        optionsAdapter.submitList(optionsList)
      }

      selectedType.observe(viewLifecycleOwner) { type: PunchInType? ->
        val oldType = sharedViewModel.punchInType.value
        sharedViewModel.punchInType.value = type!!

        // Screens are rebuilt only on a real change, so re-emitting the same type (for example
        // after the view is recreated) keeps the existing list. Progress is then recomputed
        // against the current screen.
        if(type != oldType) {
          // Generate onboarding screens based on type
          val screens = sharedViewModel.onboardingScreens
          screens.clear()
          screens.addAll(OnboardingScreen.resolveFor(type))

          sharedViewModel.updateProgress(sharedViewModel.currentScreen.value)

        }
      }


      titleRes.observe(viewLifecycleOwner) { resId ->
        binding.titleTV.setHtmlText(resId!!)
      }

      // Each emission is a pair destructured into the format argument and the string resource.
      subtitleArgs.observe(viewLifecycleOwner) { (arg, resId) ->
        binding.subTitleTV.setFormattedArgsText(resId, arg)
      }

      proceedEnabled.observe(viewLifecycleOwner) { enabled ->
        sharedViewModel.canProceedLive.value = enabled!!
      }

      screenDisplayed.observe(viewLifecycleOwner, sharedViewModel::onScreenDisplayed)
    }
  }

  /**
   * Setup adapter and layout
   */
  override fun setupBindings() {
    binding.optionsRV.setupVerticalList(
      optionsAdapter,
    )
  }
}
