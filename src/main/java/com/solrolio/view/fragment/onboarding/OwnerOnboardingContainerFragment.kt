/*
 * Runs an owner onboarding pager, choosing the next or previous page from the view model's
 * punchInType and the pager's current item, while the view model supplies progress, button
 * visibility and one-shot events. Clicks are forwarded to the view model, and the events it emits
 * are turned here into page jumps, permission requests or settings intents. The injected
 * permission requester is set up before the base onCreate and unregistered in onDestroy. Its
 * outcome returns through a fragment result listener to the view model.
 */
package com.solrolio.view.fragment.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.enums.OnboardingScreen.*
import com.solrolio.enums.PunchInType
import com.solrolio.databinding.FragmentOnboardingContainerBinding
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.core.IntentFactory
import app.ui.applyBottomMarginInset
import app.ui.setCurrentItemSafe
import app.ui.setOnSingleClick
import app.ui.setup
import app.ui.signalAsync
import app.core.PermissionRequester

@AndroidEntryPoint
class OwnerOnboardingContainerFragment :
    Hilt_OwnerOnboardingContainerFragment<FragmentOnboardingContainerBinding>(
        FragmentOnboardingContainerBinding::inflate
    ) {

    override val viewModel: OwnerOnboardingContainerViewModel by viewModels()

    @Inject
    lateinit var fragmentPermissionChecker: PermissionRequester

    override fun getPagerViewModel(): OwnerOnboardingContainerViewModel = viewModel

    override fun registerResultListeners() {
        // The bundle is passed on unread, so the view model alone decides what the background
        // location result means.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            viewModel.onBackgroundLocationResult(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the requester is ready before the base class's creation
        // steps run.
        PermissionRequester.setupBackgroundLocation(fragmentPermissionChecker, this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy(){
        fragmentPermissionChecker.unregisterLaunchers()
        super.onDestroy()
    }

    override fun setupViews() {
        binding.nextBtnCard.applyBottomMarginInset()
        binding.flowSlideVP.applyBottomMarginInset()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.backBtn.setOnSingleClick {
            viewModel.emitCloseEvent()
        }

        binding.nextBtn.setOnSingleClick {
            viewModel.onNext()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission is destructured into three values, truncated with toInt, one per section
        // bar.
        viewModel.sectionProgress.observe(viewLifecycleOwner) {
            (p1,p2,p3) -> binding.progress1.progress = p1.toInt()
            binding.progress2.progress = p2.toInt()
            binding.progress3.progress = p3.toInt()
        }
        viewModel.backButtonVisible.observe(viewLifecycleOwner) { enabled->
            binding.backBtnCard.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        viewModel.nextButtonVisible.observe(viewLifecycleOwner) { enabled ->
            binding.nextBtnCard.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        viewModel.logoVisible.observe(viewLifecycleOwner) { visible->
            binding.logo.visibility = if (visible) View.VISIBLE else View.GONE
        }

        viewModel.pageChangedEvent.observe(viewLifecycleOwner) {
            viewModel.onNext()
        }

        // Skipping jumps straight to CREATE_FIRST_PROJECT_INFO, bypassing the clock-in and company
        // pages.
        viewModel.skipEvent.observe(viewLifecycleOwner) {
            goToPage(CREATE_FIRST_PROJECT_INFO.pageNumber)
        }

        // Finish and close events take the same path as the next button by calling onNext.
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            viewModel.onNext()
        }

        viewModel.startEvent.observe(viewLifecycleOwner) {
            goToPage(ONBOARDING_ALL_SET.pageNumber)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            viewModel.onNext()
        }

        viewModel.permissionRequest.observe(viewLifecycleOwner){
            fragmentPermissionChecker.requestBackgroundLocation()
        }

        // Re-signals pageChangedEvent asynchronously, whose observer then calls onNext, so a
        // parent notification advances one step later rather than inline.
        viewModel.notifyParentEvent.observe(viewLifecycleOwner){
            viewModel.pageChangedEvent.signalAsync()
        }

        viewModel.openSettingsEvents.observe(viewLifecycleOwner){
            startIntentWithFallback(IntentFactory.createAppSettingsIntent(requireContext().packageName))
        }

        // The automatic clock-in page's battery row.
        viewModel.clockInEvent.observe(viewLifecycleOwner) {
            // Uses the same fallback launcher as the app settings event above.
            startIntentWithFallback(IntentFactory.createBatteryOptimizationIntent())
        }
    }

    override fun setupBindings() {
        // Every selected position is reported to the view model through showSlide.
        binding.flowSlideVP.setup(
            slidePageAdapter,
            false
        ) { position ->
            viewModel.showSlide(position)
        }

    }

    override fun onSlideOffsetChanged(position: Float) {}

    override fun onLastPageReached() {
        // Backing out returns to CLOCK_IN_OPTION only from the permission page matching the punch
        // type. For example, AUTO on AUTO_CLOCK_IN_PERMISSION gives CLOCK_IN_OPTION, while MANUAL
        // on that same page, or any other page, gives null.
        val targetPage = when (viewModel.punchInType) {
            PunchInType.AUTO -> {
                if (binding.flowSlideVP.currentItem == AUTO_CLOCK_IN_PERMISSION.pageNumber)
                    CLOCK_IN_OPTION.pageNumber
                else null
            }
            PunchInType.MANUAL -> {
                if (binding.flowSlideVP.currentItem == MANUAL_CLOCK_IN_PERMISSION.pageNumber)
                    CLOCK_IN_OPTION.pageNumber
                else null
            }
            else -> null
        }

        if (targetPage != null) {
            binding.flowSlideVP.setCurrentItemSafe(targetPage)
        } else {
            // A null target closes the hosting activity instead of moving the pager.
            activity?.finish()
        }
    }

    override fun navigateBack() {
        // Back navigation shares the last-page rule, so it either returns to the clock-in options
        // or closes the activity.
        onLastPageReached()
    }

    fun setupOnBackPressed(){

    }

    override fun onSlideCompleted() {
        val currentItem = binding.flowSlideVP.currentItem

        // Maps the current page to the next one in a fixed forward order. For example,
        // CLOCK_IN_OPTION with NO_GPS skips the permission pages and goes to SETUP_COMPANY. Any
        // unlisted page, or a punchInType outside the three handled values, yields null.
        val targetPage = when (currentItem) {

            CLOCK_IN_OPTION.pageNumber -> {
                when (viewModel.punchInType) {
                    PunchInType.AUTO -> AUTO_CLOCK_IN_PERMISSION.pageNumber
                    PunchInType.MANUAL -> MANUAL_CLOCK_IN_PERMISSION.pageNumber
                    PunchInType.NO_GPS -> {
                        // NO_GPS records the tracking choice here because it never reaches the
                        // permission-page branch that records it.
                        viewModel.trackWaySelected()
                        SETUP_COMPANY.pageNumber
                    }
                    else -> null
                }
            }

            AUTO_CLOCK_IN_PERMISSION.pageNumber,
            MANUAL_CLOCK_IN_PERMISSION.pageNumber -> {
                // Leaving either permission page records the tracking choice before company setup
                // begins.
                viewModel.trackWaySelected()
                SETUP_COMPANY.pageNumber
            }

            SETUP_COMPANY.pageNumber -> COMPANY_SETTINGS.pageNumber
            COMPANY_SETTINGS.pageNumber -> CREATE_FIRST_PROJECT_INFO.pageNumber
            CREATE_FIRST_PROJECT_INFO.pageNumber -> ONBOARDING_CREATE_FIRST_PROJECT.pageNumber
            ONBOARDING_CREATE_FIRST_PROJECT.pageNumber -> ONBOARDING_ALL_SET.pageNumber

            else -> null
        }

        goToPage(targetPage)
    }

    fun goToPage(targetPage: Int?) {
        // A null target is a no-op, so the pager stays where it is.
        targetPage?.let {
            binding.flowSlideVP.setCurrentItemSafe(it)
        }
    }

    override fun onSlidePageChanged(position: Int, smoothScroll: Boolean) {
        // smoothScroll is ignored, so every jump happens without animation.
        binding.flowSlideVP.setCurrentItem(position, false)
    }

    override fun onLoadingStateChanged(enabled: Boolean) {
        // The flag is written straight to isEnabled, so true leaves the next button pressable.
        binding.nextBtn.isEnabled = enabled
    }

}
