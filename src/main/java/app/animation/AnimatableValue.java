/*
 * Contract for keyframed values: build an animation, list the keyframes and report whether the
 * value is static.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;
import value.Keyframe;

public interface AnimatableValue<K, A>
{
  KeyframeAnimation<K, A>
  createAnimation();

  List<Keyframe<K>> getKeyframes();

  boolean isStatic();
}
