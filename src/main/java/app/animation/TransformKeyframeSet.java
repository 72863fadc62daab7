/*
 * Holds a transform's anchor, position and scale as scalar integer keyframe values, plus a skew
 * value. Every field is set once in the constructor.
 */
package app.animation;

import model.SkewValue;

public final class TransformKeyframeSet {
  public final ScalarAnimatableValue anchor;
  public final ScalarAnimatableValue position;
  public final ScalarAnimatableValue scale;
  public final SkewValue skew;

  public TransformKeyframeSet(
    ScalarAnimatableValue anchor,
    ScalarAnimatableValue position,
    ScalarAnimatableValue scale,
    SkewValue skew)
  {
    this.anchor = anchor;
    this.position = position;
    this.scale = scale;
    this.skew = skew;
  }
}
