/*
 * Point keyframe value that always builds a StaticPointKeyframeAnimation, whatever the keyframes
 * hold, while PointKeyframeValue chooses by its first keyframe.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.StaticPointKeyframeAnimation;

public final class PointAnimatableValue
  extends BaseAnimatableValue<PointF, PointF>
{
  @Override
  public final KeyframeAnimation<PointF, PointF> createAnimation() {
    return new StaticPointKeyframeAnimation(keyframes);
  }

  public PointAnimatableValue(List list) {
    super(list);
  }
}
