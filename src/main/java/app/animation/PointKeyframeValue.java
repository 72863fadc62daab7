/*
 * Point keyframe value backed by a raw ArrayList that picks its animation type from the first
 * keyframe.
 */
package app.animation;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.PointKeyframeAnimation;
import keyframe.StaticPointKeyframeAnimation;
import value.Keyframe;

public final class PointKeyframeValue
  implements AnimatableValue<PointF, PointF>
{
  public final ArrayList keyframes;

  public PointKeyframeValue(ArrayList list) {
    this.keyframes = list;
  }

  @Override
  public final KeyframeAnimation<PointF, PointF>
  createAnimation() {
    List list = keyframes;
    // Only the first keyframe decides. If it is static, the static point animation is used for the
    // whole list. An empty list throws IndexOutOfBoundsException here.
    Keyframe keyframe = (Keyframe)list.get(0);
    boolean isStatic = keyframe.isStatic();
    if (isStatic) {
      return new StaticPointKeyframeAnimation(list);
    }
    else {
      return new PointKeyframeAnimation(list);
    }
  }

  @Override
  public final List<Keyframe<PointF>>
  getKeyframes() {
    return keyframes;
  }

  @Override
  public final boolean isStatic() {
    List list = keyframes;
    // Unlike the base class, an empty list reports not static here; a true result needs exactly
    // one keyframe, and that keyframe must be static.
    return list.size() == 1
      && ((Keyframe)list.get(0)).isStatic();
  }
}
