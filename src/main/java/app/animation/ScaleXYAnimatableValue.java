/*
 * Keyframe value over ScaleXY pairs that builds a new ScaleXYKeyframeAnimation from its stored
 * list on each createAnimation call.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ScaleXYKeyframeAnimation;
import model.ScaleXY;

public final class ScaleXYAnimatableValue
  extends BaseAnimatableValue<ScaleXY, ScaleXY>
{
  @Override
  public final KeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleXYKeyframeAnimation(keyframes);
  }

  public ScaleXYAnimatableValue(List keyframes) {
    super(keyframes);
  }
}
