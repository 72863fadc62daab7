/*
 * Float keyframe value whose animation is a FloatKeyframeAnimation over the stored list.
 */
package app.animation;

import java.util.List;

import keyframe.FloatKeyframeAnimation;

public final class FloatAnimatableValue
  extends BaseAnimatableValue<Float, Float>
{
  @Override
  public final FloatKeyframeAnimation createAnimation() {
    return new FloatKeyframeAnimation(keyframes);
  }

  public FloatAnimatableValue() {
    super(null);
    // this constructor always fails
    throw new NullPointerException();
  }

  /**
   * The raw list is passed through unchecked, and its elements are read as Float keyframes.
   */
  public FloatAnimatableValue(List list) {
    super(list);
  }
}
