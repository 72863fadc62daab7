/*
 * Holds animation step settings: a base class carries delay, duration, interpolator and end
 * action, with one subclass fixed for an overshoot step and one taking every value from the
 * caller.
 */
package app.camera

import android.animation.TimeInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import com.solrolio.view.activity.main.SplashExitAction
import java.util.concurrent.TimeUnit

class AnimationPresets {
    abstract class AnimationStepBase(
        val delayMillis: Long,
        val durationMillis: Long,
        val interpolator: TimeInterpolator,
        val endAction: () -> Unit,
    )

    /**
     * Fixed at zero delay and 1500 ms, with the SplashExitAction passed on as the end action, so
     * it must fit the () -> Unit type.
     */
    class OvershootAnimationStep(
        interpolator: AnticipateOvershootInterpolator,
        withEndAction: SplashExitAction
    ) : AnimationStepBase(
        TimeUnit.SECONDS.toMillis(0),
        1500,
        interpolator,
        withEndAction
    ) {
        val pivotX = 0.5f
        val pivotY = 0.5f
    }

    class TimedAnimationStep(
        delayMillis: Long,
        durationMillis: Long,
        interpolator: TimeInterpolator,
        endAction: () -> Unit
    ) : AnimationStepBase(delayMillis, durationMillis, interpolator, endAction)
}
