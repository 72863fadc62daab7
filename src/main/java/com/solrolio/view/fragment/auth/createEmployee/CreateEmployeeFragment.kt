/*
 * Hosts the employee onboarding flow as a paged slider driven by a shared onboarding view model.
 * Swiping is disabled, so the view model moves the pager to each page through the slide callbacks.
 * The pager reports each shown position back to the view model. The view model's offset updates
 * fill the progress bar. The page callback is registered in setupBindings and removed in
 * onDestroyView, and the binding must still be valid at both points.
 */
package com.solrolio.view.fragment.auth.createEmployee

import androidx.fragment.app.viewModels
import app.listeners.PageChangeCallback
import app.onboarding.employee.EmployeeOnboardingViewModel
import app.onboarding3.SlidePagerViewModel
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.forwardChildFragmentResults
import app.ui.goToNext
import app.ui.goToPrevious
import app.ui.setOnSingleClick
import com.solrolio.databinding.FragmentCreateEmployeeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateEmployeeFragment :
    Hilt_CreateEmployeeFragment<FragmentCreateEmployeeBinding>(
        FragmentCreateEmployeeBinding::inflate
    ) {

    override val viewModel: EmployeeOnboardingViewModel by viewModels()

    override fun finishActivity() {
        viewModel.navigateBack()
    }

    override fun onScreenReady() {
        viewModel.navigateToCurrentFragment()
    }

    override fun setupViews() {

        binding.logo.applyTopMarginInsets()

        binding.backBtnCard.applyTopMarginInsets()

        binding.nextBtnCard.applyBottomMarginOffset()
    }

    override fun setupWindowInsets() {

        super.setupWindowInsets()

        binding.backBtnCard.setOnSingleClick {
            viewModel.emitCloseEvent()
        }

        binding.nextBtnCard.setOnSingleClick {
            viewModel.onBackNavigation()
        }
    }

    override fun setupBindings() {

        val pager = binding.flowSlideVP
        val slidePageAdapter = this.slidePageAdapter

        pager.registerOnPageChangeCallback(pageChangeListener)
        // Users cannot swipe, so pages change only through setCurrentItem, goToNext and
        // goToPrevious.
        pager.isUserInputEnabled = false
        pager.adapter = slidePageAdapter
    }

    override fun onLastPageReached() {
        // If goToPrevious returns false because it could not move back, the view model's retry
        // handling runs instead.
        if (!binding.flowSlideVP.goToPrevious()) viewModel.onRetryClicked()
    }

    override fun onSlidePageChanged(position: Int, smoothScrollEnabled: Boolean) {
        binding.flowSlideVP.setCurrentItem(position, smoothScrollEnabled)
    }

    override fun onSlideCompleted() {
        binding.flowSlideVP.goToNext()
    }

    override fun getPagerViewModel(): SlidePagerViewModel = viewModel

    override fun onSlideOffsetChanged(offset: Float) {
        // The fractional offset is truncated, so 42.9 becomes 42, and the change is animated.
        binding.progress.setProgress(offset.toInt(), true)
    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        binding.nextBtnCard.isEnabled = isLoading
    }

    override fun onPostSetup() {
        forwardChildFragmentResults("result.phone.number.region")
    }

    /**
     * Every position the pager reports is passed to showSlide.
     */
    private val pageChangeListener = PageChangeListener {
        viewModel.showSlide(it)
    }

    override fun onDestroyView() {
        // This runs before super so that the binding is still reachable when the callback is
        // removed.
        binding.flowSlideVP.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    /**
     * Adapts a position lambda to the shared page-change callback type.
     */
    class PageChangeListener(listener: (position: Int) -> Unit) : PageChangeCallback(listener)
}
