/*
 * Groups the animatable parts of a transform into one holder that also serves as a content model:
 * anchor point, position, shape, scale, rotation, skew, skew angle and two opacity values. Each
 * part is stored exactly as passed, with no checks, and may be null.
 */
package app.animation;

import android.graphics.PointF;

import content.Content;
import layer.ModelLayerContext;
import model.ContentModel;
import player.CompositionDrawable;
import player.Layer;

public final class AnimatableTransform
  implements ContentModel
{
  /**
   * Starts false in every constructor and is the only field that can change later.
   */
  public boolean disposed;
  public final PointKeyframeValue anchorPoint;
  public final AnimatableValue<PointF, PointF> position;
  public final ShapeAnimatableValue shape;
  public final FloatAnimatableValue scale;
  public final ScalarAnimatableValue rotation;
  public final FloatAnimatableValue skew;
  public final FloatAnimatableValue skewAngle;
  public final FloatAnimatableValue opacity;
  public final FloatAnimatableValue startOpacity;

  public AnimatableTransform() {
    // Builds a transform with every part null, so callers must null-check each field before use.
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(
    PointKeyframeValue anchorPoint,
    AnimatableValue<PointF, PointF> position,
    ShapeAnimatableValue shape,
    FloatAnimatableValue scale,
    ScalarAnimatableValue rotation,
    FloatAnimatableValue skew,
    FloatAnimatableValue skewAngle,
    FloatAnimatableValue opacity,
    FloatAnimatableValue startOpacity
  ) {
    this.disposed = false;
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.shape = shape;
    this.scale = scale;
    this.rotation = rotation;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
  }

  @Override
  public final Content toContent(
    CompositionDrawable drawable,
    Layer layer,
    ModelLayerContext context)
  {
    return null;
  }
}
