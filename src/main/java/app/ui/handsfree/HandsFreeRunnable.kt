package app.ui.handsfree

import D.w0_2
import app.ui.hideAfterTransition
import com.solrolio.view.fragment.handsFree.HandsFreeFragment

/**
 * kind 0 requires target to be a HandsFreeFragment. Any other kind requires a w0_2. A mismatched
 * target throws ClassCastException.
 */
class HandsFreeRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as HandsFreeFragment
                val binding = fragment.binding

                val title = binding.screenTitleTV
                val root = binding.rootLayer
                // hide = false brings each view back through the fragment's shared animatorSet.
                // Title, subtitle and button animate within rootLayer.
                title.hideAfterTransition(
                    hide = false,
                    parent = root,
                    animatorSet = fragment.animatorSet,
                    animUtils = fragment.getAnimUtils()
                )

                binding.screenSubTitleTV.hideAfterTransition(
                    hide = false,
                    parent = binding.rootLayer,
                    animatorSet = fragment.animatorSet,
                    animUtils = fragment.getAnimUtils()
                )

                binding.actionButton.hideAfterTransition(
                    hide = false,
                    parent = binding.rootLayer,
                    animatorSet = fragment.animatorSet,
                    animUtils = fragment.getAnimUtils()
                )

                // The demo image animates within demoContainerIV, not rootLayer.
                binding.demoIV.hideAfterTransition(
                    hide = false,
                    parent = binding.demoContainerIV,
                    animatorSet = fragment.animatorSet,
                    animUtils = fragment.getAnimUtils()
                )
            }
            else -> {
                (target as w0_2).c()
            }
        }
    }
}
