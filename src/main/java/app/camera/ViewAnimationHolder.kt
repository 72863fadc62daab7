/*
 * Wraps one AnimationPresets value in a plain holder with no behavior.
 */
package app.camera

class ViewAnimationHolder(val viewAnimation:AnimationPresets) {
}
