/*
 * Integer keyframe value whose createAnimation builds a new IntegerKeyframeAnimation from the
 * stored list on each call.
 */
package app.animation;

import java.util.List;

import keyframe.IntegerKeyframeAnimation;
import keyframe.KeyframeAnimation;

public final class IntegerAnimatableValue
  extends BaseAnimatableValue<Integer, Integer>
{
  @Override
  public final KeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation(keyframes);
  }

  public IntegerAnimatableValue(List list) {
    super(list);
  }
}
