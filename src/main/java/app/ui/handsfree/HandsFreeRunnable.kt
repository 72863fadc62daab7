/*
 * Runs a reveal step for the hands-free screen. With kind 0 it calls hideAfterTransition with hide
 * set to false on the title, subtitle, action button and demo image, in that order, each sharing
 * the fragment's animatorSet and animUtils. Any other kind matches no branch, and the runnable
 * does nothing.
 */
package app.ui.handsfree

import app.ui.hideAfterTransition
import com.solrolio.view.fragment.handsFree.HandsFreeFragment

/**
 * kind 0 requires target to be a HandsFreeFragment; a mismatched target throws ClassCastException.
 * Kind 1 was CameraX internals merged into this class (no public class), which the build leaves out.
 */
class HandsFreeRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The cast runs before any view is touched, so a wrong target fails before any
                // animation starts.
                val fragment = target as HandsFreeFragment
                val binding = fragment.binding

                val title = binding.screenTitleTV
                val root = binding.rootLayer
                title.hideAfterTransition(
                    hide = false,
                    container = root,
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

                // The demo image animates inside demoContainerIV, while the three views above use
                // rootLayer as their transition container.
                binding.demoIV.hideAfterTransition(
                    hide = false,
                    container = binding.demoContainerIV,
                    transitionSet = fragment.animatorSet,
                    animUtils = fragment.animUtils
                )
            }
        }
    }
}
