/*
 * Shared base that holds the keyframe list and answers the keyframe and static queries, so each
 * typed subclass only supplies createAnimation.
 */
package app.animation;

import java.util.Arrays;
import java.util.List;

import value.Keyframe;

public abstract class BaseAnimatableValue<V, O>
  implements AnimatableValue<V, O>
{
  public final List<Keyframe<V>> keyframes;

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public final List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public final boolean isStatic() {
    // Static means no keyframes at all, or exactly one keyframe that reports static itself; two
    // static keyframes still count as animated.
    return keyframes.isEmpty()
      || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    List<Keyframe<V>> keyframes = this.keyframes;
    // An empty list prints nothing; otherwise the output is values= followed by each keyframe's
    // string.
    if (!keyframes.isEmpty()) {
      stringBuilder.append("values=");
      stringBuilder.append(Arrays.toString(keyframes.toArray()));
    }
    return stringBuilder.toString();
  }
}
