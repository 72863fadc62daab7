/*
 * Hosts the Vegas onboarding slides in a pager, moved by the base class's slide callbacks and by
 * VegasOnboardingViewModel. Forward steps go from clock-in option to auto clock-in permission to
 * all-set. Backward steps go from the permission page to the option page, and backing out of any
 * other page finishes the activity. View-model events open the background location request and the
 * battery optimization screen. A confirmed background location result re-signals navigateEvent to
 * start that request.
 */
package com.solrolio.view.fragment.onboarding.vegas

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.core.IntentFactory
import app.core.PermissionRequester
import app.onboarding3.SlidePagerViewModel
import app.ui.applyBottomMarginInset
import app.ui.setCurrentItemSafe
import app.ui.setOnSingleClick
import app.ui.setup
import app.ui.signalAsync
import com.solrolio.databinding.FragmentOnboardingContainerBinding
import com.solrolio.enums.VegasOnboardingScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import viewmodel.VegasOnboardingViewModel

@AndroidEntryPoint
class VegasOnboardingContainerFragment :
    Hilt_VegasOnboardingContainerFragment<FragmentOnboardingContainerBinding>(FragmentOnboardingContainerBinding::inflate) {

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override val viewModel: VegasOnboardingViewModel by viewModels()
    /**
     * Hands the same view model to the base class as its slide pager model, so slide state and
     * onboarding events share one instance.
     */
    override fun getPagerViewModel(): SlidePagerViewModel = viewModel

    override fun setupViews() {
        binding!!.nextBtnCard.apply {
            applyBottomMarginInset()
        }
        binding!!.flowSlideVP.apply {
            applyBottomMarginInset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding!!.backBtn.setOnSingleClick {
            viewModel.emitCloseEvent()
        }
        binding!!.nextBtn.setOnSingleClick {
            viewModel.onBackNavigation()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            // skipButtonVisible shows or hides the back button card; GONE also frees its layout
            // space.
            skipButtonVisible.observe(viewLifecycleOwner) { enable ->
                binding!!.backBtnCard.apply {
                    visibility = if (enable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            backButtonVisible.observe(viewLifecycleOwner) { enable ->
                binding!!.nextBtnCard.apply{

                    visibility = if (enable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            navigateEvent.observe(viewLifecycleOwner) {
                permissionChecker.requestBackgroundLocation()
            }
            clockInEvent.observe(viewLifecycleOwner) {
                startIntentWithFallback(IntentFactory.createBatteryOptimizationIntent())
            }
        }
    }

    override fun setupBindings() {
        // Each page the pager moves to is reported back through showSlide.
        binding!!.flowSlideVP.setup(slidePageAdapter, false) { position ->
            viewModel.showSlide(position)
        }

        binding!!.progressGroup.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; onDestroy releases the requester with unregisterLaunchers,
        // so the two calls bracket the fragment's life.
        PermissionRequester.setupBackgroundLocation(permissionChecker, this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        permissionChecker.unregisterLaunchers()
        super.onDestroy()
    }

    override fun onSlidePageChanged(position: Int, smooth: Boolean) {
        binding!!.flowSlideVP.setCurrentItem(position, smooth)
    }
    /**
     * Offset updates are ignored; partial swipes change nothing here.
     */
    override fun onSlideOffsetChanged(offset: Float) {
    }

    override fun onLastPageReached() {
        // Example: on the auto clock-in permission page the pager returns to the clock-in option
        // page; on any other page, including the option page itself, the hosting activity is
        // finished.
        val number = when (binding!!.flowSlideVP.currentItem) {
            VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber ->
                VegasOnboardingScreen.VEGAS_CLOCK_IN_OPTION.pageNumber
            else -> null
        }
        if (number != null) {
            binding!!.flowSlideVP.setCurrentItemSafe(number.toInt())
        } else {
            // activity is null once the fragment is detached, and then finish is skipped.
            activity?.finish()
        }
    }

    override fun onSlideCompleted() {
        // Maps the current page to the next one; a page without a mapping, such as all-set, leaves
        // the pager where it is.
        when (binding!!.flowSlideVP.currentItem) {
            VegasOnboardingScreen.VEGAS_CLOCK_IN_OPTION.pageNumber -> {
                VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber
            }
            VegasOnboardingScreen.VEGAS_AUTO_CLOCK_IN_PERMISSION.pageNumber -> {
                VegasOnboardingScreen.VEGAS_ALL_SET.pageNumber
            }
            else -> null
        }?.let { number ->
            binding!!.flowSlideVP.setCurrentItemSafe(number.toInt())
        }
    }

    override fun navigateBack() {
        // Back navigation reuses the last-page logic, so it steps from permission to option or
        // else closes the activity.
        onLastPageReached()
    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        binding!!.nextBtn.isEnabled = isLoading
    }

    override fun onPostSetup() {
        // Only a true confirm result signals navigateEvent, whose observer requests background
        // location; a false or missing value, which getBoolean reads as false, does nothing.
        setFragmentResultListener("background.location.permission") { _, bundle ->
            val result = bundle.getBoolean("key.action.confirm.result")
            if (result) {
                viewModel.navigateEvent.signalAsync()
            }
        }
    }
}
