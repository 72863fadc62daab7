package app.ui.privacy

import app.binding.CardItemBinding2
import app.ui.runAfterTransition
import com.solrolio.view.fragment.privacyPolicy.PrivacyPolicyFragment

class PrivacyViewsAnimator(
    private val fragment: PrivacyPolicyFragment,
) : Runnable {
    /**
     * The fragment's binding must be a CardItemBinding2 or the cast throws; all four views share
     * the fragment's animatorSet and animUtils.
     */
    override fun run() {
        (fragment.binding as CardItemBinding2).let { binding ->
            binding.screenTitleTV.runAfterTransition(
                fromTop = false,
                container = binding.rootLayer,
                animatorSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
            binding.screenSubTitleTV.runAfterTransition(
                fromTop = false,
                container = binding.rootLayer,
                animatorSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
            binding.actionButton.runAfterTransition(
                fromTop = false,
                container = binding.rootLayer,
                animatorSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
            // The demo image uses demoContainerIV as its container, unlike the three views above,
            // which use rootLayer.
            binding.demoIV.runAfterTransition(
                fromTop = false,
                container = binding.demoContainerIV,
                animatorSet = fragment.animatorSet,
                animUtils = fragment.animUtils
            )
        }
    }
}
