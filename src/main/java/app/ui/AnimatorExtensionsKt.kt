package app.ui

import android.view.ViewPropertyAnimator
import app.camera.AnimationPresets

/**
 * Returns the same animator for chaining.
 */
fun ViewPropertyAnimator.applySettings(settings: AnimationPresets.AnimationStepBase): ViewPropertyAnimator = this
    .setStartDelay(settings.delayMillis)
    .setDuration(settings.durationMillis)
    .setInterpolator(settings.interpolator)
    .withEndAction(settings.endAction)
