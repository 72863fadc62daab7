/*
 * Keyframes hold path shape data while the animation produces android Path objects, built by a new
 * PathKeyframeAnimation on each call.
 */
package app.animation;

import android.graphics.Path;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.PathKeyframeAnimation;
import model.PathShapeData;

public final class PathAnimatableValue
  extends BaseAnimatableValue<PathShapeData, Path>
{
  @Override
  public final KeyframeAnimation createAnimation() {
    return new PathKeyframeAnimation(keyframes);
  }

  public PathAnimatableValue(List list) {
    super(list);
  }
}
