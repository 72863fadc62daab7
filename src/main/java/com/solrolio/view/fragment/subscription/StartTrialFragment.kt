/*
 * Shows a trial-offer screen built on DetailCardBinding. In setupBindings it builds fade
 * transitions for five views and combines them into one TransitionSet. onStart plays that set
 * after the next layout pass. LiveData from SubscriptionViewModel supplies the button text and the
 * image URL. Clicks go to the trial action or to an activity-wide refresh. If setupBindings has
 * not run before onStart, animator is still null and no entry animation plays.
 */
package com.solrolio.view.fragment.subscription

import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.core.TransitionHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DetailCardBinding
import javax.inject.Inject
import app.clockin2.MainActivityViewModel
import app.profile.SubscriptionViewModel
import app.profile.TrialClickLambda
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.loadUrl
import app.ui.setOnSingleClick

@AndroidEntryPoint
class StartTrialFragment : Hilt_StartTrialFragment<DetailCardBinding>(
    BindingInflater) {

    /**
     * Scoped to this fragment. sharedViewModel is scoped to the host activity, so its state is
     * shared with other fragments there.
     */
    override val viewModel by viewModels<SubscriptionViewModel>()
    private val sharedViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Set by Hilt injection. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var animUtils: TransitionHelper

    override fun setupBindings() {
        // 48 slides in from the top, 80 from the bottom
        val objectAnimators = arrayOf<androidx.transition.Transition>(
            animUtils.createDefaultFadeTransition(
                48,
                binding!!.footerText,
                1000L
            ),
            animUtils.createDefaultFadeTransition(
                80,
                binding!!.saveButton,
                1000L
            ),
            animUtils.createDefaultFadeTransition(
                80,
                binding!!.labelText,
                1000L
            ),
            animUtils.createDefaultFadeTransition(
                80,
                binding!!.valueText,
                1000L
            ),
            animUtils.createFadeTransition(
                80,
                binding!!.imageView,
                1000L,
                1000L
            )
        )

        // All five transitions run together under a linear interpolator.
        animator = animUtils.createTransitionSet(
            objectAnimators,
            LinearInterpolator()
        )
    }

    /**
     * Null until setupBindings assigns it.
     */
    private var animator: TransitionSet? = null

    override fun onStart() {
        super.onStart()
        // Start the entry animation once the layout has been laid out
        binding!!.root.post {
            // rootView is the same ConstraintLayout as root, so the transition covers the whole
            // card.
            animator?.let { TransitionManager.beginDelayedTransition(binding!!.rootView, it) }
        }
    }

    override fun setupViews() {
        // The footer text takes the top inset and the info layout takes the bottom inset.
        binding!!.footerText.applyTopMarginInsets()
        binding!!.infoLayout.applyBottomMarginInset()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner ties each observer to the view's lifetime, so a
        // recreated view does not stack duplicate observers.
        viewModel.trialTextData.observe(viewLifecycleOwner) { trialText ->
            binding!!.saveButton.text = trialText
        }
        viewModel.handsFreeGifUrlData.observe(viewLifecycleOwner) { url ->
            binding!!.imageView.loadUrl(url)
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding!!.saveButton.setOnSingleClick {
            // A new TrialClickLambda is built around the fragment's view model on each click and
            // invoked at once.
            TrialClickLambda(viewModel)()
        }
        binding!!.labelText.setOnSingleClick {
            sharedViewModel.refreshCompanyData()
        }
    }
}
