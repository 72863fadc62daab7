/*
 * Runnable that calls hideAfterTransition with hide set to false on the privacy policy screen's
 * title, subtitle, action button and demo image, in that order. It casts the fragment's binding to
 * FragmentPrivacyPolicyBinding, so any other binding type throws.
 */
package app.ui.privacy

import com.solrolio.databinding.FragmentPrivacyPolicyBinding
import app.ui.hideAfterTransition
import com.solrolio.view.fragment.privacyPolicy.PrivacyPolicyFragment

class PrivacyViewsAnimator(
    private val fragment: PrivacyPolicyFragment,
) : Runnable {
    /** All four views share the fragment's animatorSet and animUtils. */
    override fun run() {
        (fragment.binding as FragmentPrivacyPolicyBinding).let { binding ->
            binding.screenTitleTV.hideAfterTransition(
                hide = false,
                container = binding.rootLayer,
                transitionSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
            binding.screenSubTitleTV.hideAfterTransition(
                hide = false,
                container = binding.rootLayer,
                transitionSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
            binding.actionButton.hideAfterTransition(
                hide = false,
                container = binding.rootLayer,
                transitionSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
            // Unlike the other three views, the demo image uses demoContainerIV as its container
            // instead of rootLayer.
            binding.demoIV.hideAfterTransition(
                hide = false,
                container = binding.demoContainerIV,
                transitionSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
        }
    }
}
