/*
 * Bundles a rounded rectangle's animatable width and height as integer values, its roundness and
 * outer radius as float values, and its smoothness as a scalar integer value.
 */
package app.animation;

public final class RoundedRectKeyframeSet {
  public final IntegerAnimatableValue widthValue;
  public final IntegerAnimatableValue heightValue;
  public final FloatAnimatableValue roundness;
  public final FloatAnimatableValue outerRadius;
  public final ScalarAnimatableValue smoothness;

  public RoundedRectKeyframeSet(
    IntegerAnimatableValue widthValue,
    IntegerAnimatableValue heightValue,
    FloatAnimatableValue roundness,
    FloatAnimatableValue outerRadius,
    ScalarAnimatableValue smoothness)
  {
    this.widthValue = widthValue;
    this.heightValue = heightValue;
    this.roundness = roundness;
    this.outerRadius = outerRadius;
    this.smoothness = smoothness;
  }
}
