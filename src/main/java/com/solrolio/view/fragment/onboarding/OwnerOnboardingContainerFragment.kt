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
import events.EventUtils
import javax.inject.Inject
import utils.PagerUtils
import utils.ContextUtils
import utils.ViewUtils
import app.core.PermissionRequester as CameraSession
import permission.PermissionSetA
import permission.PermissionSetB

@AndroidEntryPoint
class OwnerOnboardingContainerFragment :
    BaseOnboardingContainerFragment<FragmentOnboardingContainerBinding>(
        FragmentOnboardingContainerBinding::inflate
    ) {

    override val viewModel: OwnerOnboardingContainerViewModel by viewModels()

    @Inject
    lateinit var fragmentPermissionChecker: CameraSession

    override fun pagerViewModel(): OwnerOnboardingContainerViewModel = viewModel

    override fun setupFragmentResultListener() {
        // The key must match the one the background location result is sent under. The bundle is
        // passed on unread.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            viewModel.onBackgroundLocationResult(bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration runs before super.onCreate, so it is in place before the base class
        // creation work. It is undone in onDestroy.
        fragmentPermissionChecker.register(
            this,
            PermissionSetA,
            PermissionSetB
        )

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy(){
        // Unregister before the base teardown, the reverse of the order in onCreate.
        fragmentPermissionChecker.unregister()
        super.onDestroy()
    }

    override fun configureViews() {
        ViewUtils.applyNavigationInsets(binding.nextBtnCard)
        ViewUtils.applySystemInsets(binding.flowSlideVP)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        ViewUtils.setOnSafeClickListener(binding.backBtn) {
            viewModel.onBackClicked()
        }

        ViewUtils.setOnSafeClickListener(binding.nextBtn) {
            viewModel.onNext()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.progress.observe(viewLifecycleOwner) {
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

        // Page changes, finish and close all advance through onNext rather than choosing a page
        // here.
        viewModel.pageChangedEvent.observe(viewLifecycleOwner) {
            viewModel.onNext()
        }

        // Skip always lands on the first-project info page, whatever page is showing.
        viewModel.skipEvent.observe(viewLifecycleOwner) {
            goToPage(CREATE_FIRST_PROJECT_INFO.pageNumber)
        }

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            viewModel.onNext()
        }

        // Start jumps straight to the final all-set page.
        viewModel.startEvent.observe(viewLifecycleOwner) {
            goToPage(ONBOARDING_ALL_SET.pageNumber)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            viewModel.onNext()
        }

        viewModel.permissionRequest.observe(viewLifecycleOwner){
            fragmentPermissionChecker.checkPermissions()
        }

        viewModel.notifyParentEvent.observe(viewLifecycleOwner){
            EventUtils.trigger(sharedViewModel.parentEvent)
        }

        viewModel.openSettingsEvent.observe(viewLifecycleOwner){
            ContextUtils.openAppSettings(requireContext())
        }
    }

    override fun setupPager() {
        PagerUtils.addPageChangeListener(
            binding.flowSlideVP,
            pagerAdapter(),
            false
        ) { position ->
            viewModel.onPageSelected(position)
        }

    }

    override fun onPageScrolled(position: Float) {}

    /**
     * Only the permission page that matches the chosen punch-in type steps back to the clock-in
     * choice. From any other page, or with no matching type, the whole activity finishes.
     */
    override fun navigateBackOrFinish() {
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
            PagerUtils.setCurrentPage(binding.flowSlideVP, targetPage)
        } else {
            activity?.finish()
        }
    }

    override fun onBackPressed() {
        navigateBackOrFinish()
    }

    override fun setupOnBackPressed(){

    }

    /**
     * Maps the current page to the next one. A page with no successor, or a punch-in type other
     * than AUTO, MANUAL or NO_GPS, gives null and leaves the pager where it is.
     */
    override fun goToNextPage() {
        val currentItem = binding.flowSlideVP.currentItem

        val targetPage = when (currentItem) {

            CLOCK_IN_OPTION.pageNumber -> {
                when (viewModel.punchInType) {
                    PunchInType.AUTO -> AUTO_CLOCK_IN_PERMISSION.pageNumber
                    PunchInType.MANUAL -> MANUAL_CLOCK_IN_PERMISSION.pageNumber
                    // NO_GPS needs no permission page, so it goes straight to company setup. The
                    // tracking choice is recorded here because no permission page will record it.
                    PunchInType.NO_GPS -> {
                        viewModel.trackWaySelected()
                        SETUP_COMPANY.pageNumber
                    }
                    else -> null
                }
            }

            // Leaving either permission page records the tracking choice before company setup.
            AUTO_CLOCK_IN_PERMISSION.pageNumber,
            MANUAL_CLOCK_IN_PERMISSION.pageNumber -> {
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

    /**
     * A null target is ignored, so callers can pass an unmatched lookup as is.
     */
    fun goToPage(targetPage: Int?) {
        targetPage?.let {
            PagerUtils.setCurrentPage(binding.flowSlideVP, it)
        }
    }

    override fun setCurrentPage(position: Int, smoothScroll: Boolean) {
        binding.flowSlideVP.setCurrentItem(position, smoothScroll)
    }

    override fun setNextEnabled(enabled: Boolean) {
        binding.nextBtn.isEnabled = enabled
    }

}
