/*
 * Keyframe value over text documents that builds a new TextKeyframeAnimation from its stored list
 * each time createAnimation is called.
 */
package app.animation;

import java.util.List;

import keyframe.KeyframeAnimation;
import keyframe.TextKeyframeAnimation;
import text.TextDocument;

public final class TextAnimatableValue
  extends BaseAnimatableValue<TextDocument, TextDocument>
{
  @Override
  public final KeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }

  public TextAnimatableValue(List list) {
    super(list);
  }
}
