/*
 * Integer keyframe value like IntegerAnimatableValue, except that its animation is a new
 * ScalarKeyframeAnimation over the stored list.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ScalarKeyframeAnimation;

public final class ScalarAnimatableValue
  extends BaseAnimatableValue<Integer, Integer>
{
  @Override
  public final KeyframeAnimation<Integer, Integer> createAnimation() {
    return new ScalarKeyframeAnimation(keyframes);
  }

  public ScalarAnimatableValue(List keyframes) {
    super(keyframes);
  }
}
