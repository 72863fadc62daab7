/*
 * Builds androidx transitions. createTransitionSet gathers the given transitions into one
 * TransitionSet with a shared interpolator. The fade helpers configure a Slide with the given edge
 * mode, duration, start delay and a single target view; createDefaultFadeTransition uses no delay
 * and 300 ms unless a duration is given.
 */
package app.core

import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import android.view.View
import android.view.animation.LinearInterpolator

object TransitionHelper {

    fun createTransitionSet(transitions: Array<Transition>, interpolator: LinearInterpolator?): TransitionSet {
        val transitionSet = TransitionSet()
        for (transition in transitions) {
            transitionSet.addTransition(transition)
        }
        transitionSet.setInterpolator(interpolator)
        return transitionSet
    }

    fun createFadeTransition(mode: Int, targetView: View, duration: Long, delay: Long): Slide {
        val transition = Slide(mode)
        transition.duration = duration
        transition.startDelay = delay
        transition.addTarget(targetView)
        return transition
    }

    fun createDefaultFadeTransition(mode: Int, target: View, duration: Long = 300L): Slide {
        return createFadeTransition(mode, target, duration, 0L)
    }
}
