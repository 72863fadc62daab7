package app.core

import O2.n_2
import O2.o_2
import O2.z_2
import android.view.View
import android.view.animation.LinearInterpolator

object TransitionHelper {

    /**
     * All transitions are added before the interpolator is set.
     */
    fun createTransitionSet(transitions: Array<o_2>, interpolator: LinearInterpolator?): z_2 {
        val transitionSet = z_2()
        for (transition in transitions) {
            transitionSet.Q(transition)
        }
        transitionSet.T(interpolator)
        return transitionSet
    }

    fun createFadeTransition(mode: Int, targetView: View, duration: Long, delay: Long): n_2 {
        val transition = n_2(mode)
        transition.i = duration
        transition.e = delay
        transition.b(targetView)
        return transition
    }

    /**
     * Same as createFadeTransition with zero delay; duration defaults to 300.
     */
    fun createDefaultFadeTransition(mode: Int, target: View, duration: Long = 300L): n_2 {
        return createFadeTransition(mode, target, duration, 0L)
    }
}
