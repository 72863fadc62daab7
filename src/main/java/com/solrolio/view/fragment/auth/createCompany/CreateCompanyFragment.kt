/*
 * Runs a multi-slide company-creation flow in a pager and links it to CreateCompanyViewModel,
 * which serves as both the screen's and the pager's view model. Page changes reported by the pager
 * go to showSlide, and the view model moves the pager back through onSlidePageChanged,
 * onSlideOffsetChanged and onLoadingStateChanged. Once the screen is ready,
 * navigateToCurrentFragment runs, and a restored state bundle triggers loadSlides.
 */
package com.solrolio.view.fragment.auth.createCompany

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentCreateCompanyBinding
import com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.SlidePagerViewModel
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.forwardChildFragmentResults
import app.ui.goToNext
import app.ui.goToPrevious
import app.ui.setOnSingleClick
import app.ui.setup

@AndroidEntryPoint
class CreateCompanyFragment : Hilt_CreateCompanyFragment<FragmentCreateCompanyBinding>(FragmentCreateCompanyBinding::inflate) {
    override val viewModel: CreateCompanyViewModel by viewModels()

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.backBtnCard.setOnSingleClick {
            viewModel.emitCloseEvent()
        }
        binding.nextBtnCard.setOnSingleClick {
            viewModel.onBackNavigation()
        }
    }

    override fun setupViews() {
        binding.logo.applyTopMarginInsets()
        binding.backBtnCard.applyTopMarginInsets()
        binding.nextBtnCard.applyBottomMarginOffset()
    }

    override fun onScreenReady() = viewModel.navigateToCurrentFragment()

    override fun onPostSetup() {
        // The result key is a literal, so it must match exactly wherever that result is set.
        forwardChildFragmentResults("result.phone.number.region")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writing this key makes sure a saved bundle exists on recreation, and that bundle is what
        // triggers loadSlides in onViewCreated.
        outState.putBoolean("should.restore.pager", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any saved state means the pager is being recreated, whatever the stored flag says
        savedInstanceState?.getBoolean("should.restore.pager")?.let {
            viewModel.loadSlides()
        }
    }

    override fun getPagerViewModel(): SlidePagerViewModel = viewModel

    override fun onLastPageReached() {
        // goToPrevious returns false when the pager does not step back, and only then does the
        // retry path run.
        if (!binding.flowSlideVP.goToPrevious()) {
            viewModel.onRetryClicked()
        }
    }

    override fun onSlideCompleted() {
        binding.flowSlideVP.goToNext()
    }

    override fun finishActivity() = viewModel.navigateBack()

    override fun onSlidePageChanged(position: Int, smoothScroll: Boolean) {
        binding.flowSlideVP.setCurrentItem(position, smoothScroll)
    }

    override fun onSlideOffsetChanged(offset: Float) {
        // The offset is truncated, not rounded, so 2.9f shows progress 2, and passing true
        // animates the change.
        binding.flowProgressBar.setProgress(offset.toInt(), true)
    }

    override fun onLoadingStateChanged(isLoading: Boolean) {
        binding.nextBtnCard.isEnabled = isLoading
    }

    override fun setupBindings() {
        // Each position reported by the pager goes to showSlide, so the view model tracks the
        // visible slide.
        binding.flowSlideVP.setup(slidePageAdapter, false) { position ->
            viewModel.showSlide(position)
        }
    }
}
