/*
 * Privacy policy screen. Its base class receives the binding inflater, and the view model is
 * scoped to this fragment. setupViews applies top insets to the title, wires the action button to
 * confirm, and builds the entrance transitions. observeViewModel loads the demo image whenever its
 * URL changes. onStart posts PrivacyViewsAnimator onto the root view.
 */
package com.solrolio.view.fragment.privacyPolicy

import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.transition.TransitionSet
import com.solrolio.databinding.FragmentPrivacyPolicyBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.solrolio.viewModel.privacyPolicy.PrivacyPolicyViewModel
import app.ui.privacy.PrivacyViewsAnimator
import app.ui.applyTopMarginInsets
import app.ui.loadUrl
import app.ui.setOnSingleClick
import app.core.TransitionHelper

@AndroidEntryPoint
class PrivacyPolicyFragment :
    Hilt_PrivacyPolicyFragment<FragmentPrivacyPolicyBinding>(
        FragmentPrivacyPolicyInflater.INFLATER
    ) {

    override val viewModel by viewModels<PrivacyPolicyViewModel>()

    @Inject
    lateinit var animUtils : TransitionHelper

    /**
     * Assigned only in startAnimations. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animatorSet : TransitionSet

    override fun setupViews() {
        setupTitle()
        setupActionButton()
        // Runs last, so the transitions are built for views the earlier steps have already set up.
        startAnimations()
    }

    fun setupTitle() {
        // _binding!! throws if this runs while no view exists.
        _binding!!.screenTitleTV.applyTopMarginInsets()
    }

    fun setupActionButton() {

        _binding!!.actionButton.setOnSingleClick {
            // confirm is passed as a reference, so runWhenOnline decides whether it runs.
            viewModel.runWhenOnline(
                viewModel::confirm
            )
        }
    }

    override fun observeViewModel() {
        // super runs first so observers registered by the base class stay in place.
        super.observeViewModel()

        viewModel.demoImageUrl
            .observe(viewLifecycleOwner) {
                _binding!!.demoIV.loadUrl(it)
            }
    }


    fun startAnimations() {
        // Four fades with a LinearInterpolator: title and subtitle take 48, the button and image
        // take 80, and each gets 1000. Only the image uses createFadeTransition, which takes a
        // second 1000.
        animatorSet = animUtils.createTransitionSet(
            arrayOf(
                animUtils.createDefaultFadeTransition(
                    48,
                    _binding!!.screenTitleTV,
                    1000
                ),

                animUtils.createDefaultFadeTransition(
                    48,
                    _binding!!.screenSubTitleTV,
                    1000
                ),

                animUtils.createDefaultFadeTransition(
                    80,
                    _binding!!.actionButton,
                    1000
                ),

                animUtils.createFadeTransition(
                    80,
                    _binding!!.demoIV,

                    1000,
                    1000
                )
            ),

            LinearInterpolator()
        )
    }

    override fun onStart() {
        super.onStart()

        // post queues PrivacyViewsAnimator on the root's message queue, so it runs after onStart
        // returns rather than inside it.
        _binding!!.root.post(
            PrivacyViewsAnimator(this)
        )
    }
}
