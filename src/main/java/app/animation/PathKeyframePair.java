/*
 * Pairs a rounded-rectangle keyframe set with a transform keyframe set, so the two can be passed
 * around as one value.
 */
package app.animation;

public final class PathKeyframePair {
  public final RoundedRectKeyframeSet pathKeyframes;
  public final TransformKeyframeSet transformKeyframes;

  public PathKeyframePair(RoundedRectKeyframeSet pathKeyframe, TransformKeyframeSet transformKeyframes) {
    this.pathKeyframes = pathKeyframe;
    this.transformKeyframes = transformKeyframes;
  }
}
