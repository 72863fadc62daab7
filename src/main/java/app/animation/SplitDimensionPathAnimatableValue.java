/*
 * Animates a point whose x and y come from two separate float keyframe values. createAnimation
 * builds one float animation per axis and joins the two into a single point animation.
 */
package app.animation;

import android.graphics.PointF;

import java.util.List;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionPathKeyframeAnimation;
import value.Keyframe;

public final class SplitDimensionPathAnimatableValue
  implements AnimatableValue<PointF, PointF>
{
  /**
   * Neither axis may be null, because both createAnimation and isStatic dereference each one
   * without a check.
   */
  public final FloatAnimatableValue xDimension;
  public final FloatAnimatableValue yDimension;

  public SplitDimensionPathAnimatableValue(
    FloatAnimatableValue xDimension,
    FloatAnimatableValue yDimension)
  {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override
  public final KeyframeAnimation<PointF, PointF>
  createAnimation() {
    FloatAnimatableValue xValue = xDimension;
    FloatKeyframeAnimation xAnimation = xValue.createAnimation();
    FloatAnimatableValue yValue = yDimension;
    FloatKeyframeAnimation yAnimation = yValue.createAnimation();
    return new SplitDimensionPathKeyframeAnimation(xAnimation, yAnimation);
  }

  @Override
  public final List<Keyframe<PointF>> getKeyframes()
  {
    // There is no single list of point keyframes, so callers must read the per-axis values
    // instead.
    throw new UnsupportedOperationException(
      "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override
  public final boolean isStatic() {
    // The point is static only when both axes are static; if either axis moves, the point counts
    // as animated.
    return xDimension.isStatic()
      && yDimension.isStatic();
  }
}
