/*
 * Keyframe value over ShapeData whose createAnimation wraps the stored list in a new
 * ShapeKeyframeAnimation on every call.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import value.ShapeData;

public final class ShapeAnimatableValue
  extends BaseAnimatableValue<ShapeData, ShapeData>
{
  @Override
  public final KeyframeAnimation<ShapeData, ShapeData> createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }

  public ShapeAnimatableValue(List list) {
    super(list);
  }
}
