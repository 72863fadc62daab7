/*
 * Hands-free intro screen: loads a demo image from a URL supplied by the view model, routes the
 * action button to the pair-device destination, and builds fade transitions for the title,
 * subtitle, button and image. On start it posts a HandsFreeRunnable that is given this fragment.
 */
package com.solrolio.view.fragment.handsFree

import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.transition.TransitionSet
import app.core.TransitionHelper
import androidx.navigation.ActionOnlyNavDirections
import app.ui.applyTopMarginInsets
import app.ui.loadUrl
import app.ui.setOnSingleClick
import app.ui.handsfree.HandsFreeRunnable
import com.solrolio.R
import com.solrolio.databinding.FragmentHandsFreeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.handsfree.HandsFreeViewModel

@AndroidEntryPoint
class HandsFreeFragment : Hilt_HandsFreeFragment<FragmentHandsFreeBinding>(FragmentHandsFreeBinding::inflate) {

    override val viewModel: HandsFreeViewModel by viewModels()

    @Inject
    lateinit var animUtils: TransitionHelper
    /**
     * Lateinit and assigned only in setupBindings, so reading it before then throws.
     */
    lateinit var animatorSet: TransitionSet


    override fun setupViews() {
        binding.screenTitleTV.applyTopMarginInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.actionButton.setOnSingleClick {
            // Navigation goes through the view model rather than calling the nav controller here.
            viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_handsFree_to_pairDevice))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to viewLifecycleOwner so the observer is dropped with the view and never writes to
        // a stale binding.
        viewModel.gifUrl.observe(viewLifecycleOwner) {
            binding.demoIV.loadUrl(it)
        }
    }

    override fun setupBindings() {
        val titleFadAnim = animUtils.createDefaultFadeTransition(
            Gravity.TOP,
            binding.screenTitleTV,
            duration = 1000L
        )
        val subtitleFadAnim = animUtils.createDefaultFadeTransition(
            Gravity.TOP,
            binding.screenSubTitleTV,
            duration = 1000L
        )
        val buttonFadAnim = animUtils.createDefaultFadeTransition(
            Gravity.BOTTOM,
            binding.actionButton,
            duration = 1000L
        )
        // Unlike the other three, this fade is given a 1000 ms delay.
        val clockImageFadAnim = animUtils.createFadeTransition(
            Gravity.BOTTOM,
            binding.demoIV,
            duration = 1000L,
            delay = 1000L
        )
        animatorSet = animUtils.createTransitionSet(
            arrayOf(titleFadAnim,
            subtitleFadAnim,
            buttonFadAnim,
            clockImageFadAnim),
            interpolator = LinearInterpolator()
        )
    }

    override fun onStart() {
        super.onStart()
        // Posting queues the runnable on the root view's message queue, so it runs after onStart
        // returns.
        binding.root.post(HandsFreeRunnable(this, 0))
    }


}
