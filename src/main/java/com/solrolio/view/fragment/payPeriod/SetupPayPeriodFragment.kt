/*
 * Shows pay-period setup steps as pages of the flowSlideVP pager, kept in step with
 * SetupPayPeriodViewModel. The pager reports each shown position to the view model. The overridden
 * hooks move the pager in return: to a given position, forward on completion, or back when the
 * last page is reached. Button clicks and finishing the screen are sent to the view model.
 */
package com.solrolio.view.fragment.payPeriod

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import com.solrolio.databinding.FragmentSetupPayPeriodBinding
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.goToNext
import app.ui.goToPrevious
import app.ui.setOnSingleClick
import app.ui.setup
import com.solrolio.viewModel.payPeriod.SetupPayPeriodViewModel

@AndroidEntryPoint
class SetupPayPeriodFragment :
    Hilt_SetupPayPeriodFragment<FragmentSetupPayPeriodBinding>(FragmentSetupPayPeriodBinding::inflate) {

    /**
     * viewModels() ties the view model to this fragment's lifetime rather than the activity's.
     */
    override val viewModel: SetupPayPeriodViewModel by viewModels()

    override fun getPagerViewModel() = viewModel

    override fun setupViews() = with(binding) {
        backBtnCard.applyTopMarginInsets()
        nextBtnCard.applyBottomMarginOffset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            backBtn.setOnSingleClick { viewModel.emitCloseEvent() }
            nextBtn.setOnSingleClick { viewModel.onBackNavigation() }
        }
    }

    override fun setupBindings() {
        // The lambda passes each pager position on to showSlide.
        binding.flowSlideVP.setup(slidePageAdapter, false) { pos -> viewModel.showSlide(pos) }
    }

    override fun finishActivity() {
        viewModel.navigateBack()
    }

    override fun onSlidePageChanged(position: Int, smoothScroll: Boolean) {
        binding.flowSlideVP.setCurrentItem(position, smoothScroll)
    }

    override fun onSlideOffsetChanged(offset: Float) {
    }

    override fun onSlideCompleted() {
        binding.flowSlideVP.goToNext()
    }

    override fun onLastPageReached() {
        // Retry runs only when goToPrevious returns false.
        if (!binding.flowSlideVP.goToPrevious()) viewModel.onRetryClicked()
    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        binding.nextBtn.isEnabled = isLoading
    }
}
