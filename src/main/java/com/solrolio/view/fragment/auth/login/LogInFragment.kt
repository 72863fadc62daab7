/*
 * Hosts a pager of login slides that LoginSlidesViewModel drives. That view model is also returned
 * as the pager view model. The fragment supplies BindingInflater to its base class and overrides
 * that base's hooks. In them it wires the pager's page callback to showSlide and copies slide
 * progress, page and loading changes onto the views. It also turns home and permissions navigation
 * events into starting and stopping the location service. Moving forward goes through goToNext.
 * Moving back goes through goToPrevious, which falls back to a retry call when it cannot move.
 */
package com.solrolio.view.fragment.auth.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.R
import com.solrolio.databinding.FragmentLogInBinding
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.SlidePagerViewModel
import app.slide.LoginSlidesViewModel
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.forwardChildFragmentResults
import app.ui.goToNext
import app.ui.goToPrevious
import app.ui.setOnSingleClick
import app.ui.setup
import app.ui.startLocationService
import app.ui.stopLocationService

@AndroidEntryPoint
class LogInFragment :
    Hilt_LogInFragment<FragmentLogInBinding>(BindingInflater) {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    override val viewModel: LoginSlidesViewModel by viewModels()

    override fun onPostSetup() {
        forwardChildFragmentResults("result.phone.number.region")
    }

    override fun setupViews() {
        with(binding) {
            logo.applyTopMarginInsets()
            backBtnCard.applyTopMarginInsets()
            nextBtnCard.applyBottomMarginOffset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            backBtnCard.setOnSingleClick { viewModel.emitCloseEvent() }
            nextBtnCard.setOnSingleClick { viewModel.onBackNavigation() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers are bound to the view lifecycle, so they stop receiving events once the
        // view is destroyed.
        viewModel.homeNavigationEvent.observe(viewLifecycleOwner) {
            requireContext().startLocationService()
        }
        viewModel.permissionsNavigationEvent.observe(viewLifecycleOwner) {
            requireContext().stopLocationService()
        }
    }

    override fun setupBindings() {
        with(binding) {
            // Each value the pager callback reports is passed straight to showSlide.
            flowSlideVP.setup(slidePageAdapter, false) { viewModel.showSlide(it) }
        }
    }

    override fun finishActivity() {
        // Instead of finishing the activity, this navigates to the nav_graph destination through
        // the view model.
        viewModel.navigateTo(ActionOnlyNavDirections(R.id.nav_graph))
    }

    override fun onScreenReady() {
        viewModel.navigateToCurrentFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The flag is always written as true, so its presence only shows that state was saved.
        outState.putBoolean("should.restore.pager", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any restored state reloads the slides, whatever the saved flag says
        if (savedInstanceState != null) {
            savedInstanceState.getBoolean("should.restore.pager")
            viewModel.loadSlides()
        }
    }

    /**
     * One instance serves both roles, so pager state and login slide state live in the same
     * object.
     */
    override fun getPagerViewModel(): SlidePagerViewModel = viewModel

    override fun onLastPageReached() {
        with(binding) {
            // When goToPrevious reports that it could not move back, the view model's retry is
            // called instead.
            if (!flowSlideVP.goToPrevious()) viewModel.onRetryClicked()
        }
    }

    override fun onSlideCompleted() {
        with(binding) { flowSlideVP.goToNext() }
    }

    override fun onSlidePageChanged(position: Int, smoothScroll: Boolean) {
        binding.flowSlideVP.setCurrentItem(position, smoothScroll)
    }

    override fun onSlideOffsetChanged(progress: Float) {
        // The float is truncated toward zero before the animated update, so 42.9 becomes 42.
        with(binding) { this.progress.setProgress(progress.toInt(), true) }
    }

    override fun onLoadingStateChanged(isEnabled: Boolean) {
        binding.nextBtnCard.isEnabled = isEnabled
    }
}
