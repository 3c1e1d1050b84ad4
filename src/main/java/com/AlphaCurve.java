/*
 * Shapes another FloatCombiner's output: the delegate combines first, then the mode's type code
 * picks the curve.
 */
package com;

class AlphaCurve implements FloatCombiner
{
  final FloatCombiner source;
  final FilterMode mode;
  private FloatCombiner delegate;

  AlphaCurve(FilterMode mode, FloatCombiner delegate)
  {
    this.mode = mode;
    this.source = delegate;
    this.delegate = this.source;
  }

  @Override
  public float combine(float dst, float value) {
    String token = ModeFlag.get();

    // Each case shapes the delegate's result, not the raw input.
    value = this.delegate.combine(dst, value);
    switch (FilterMode.typeOf(this.mode)) {
    case 1:
      value *= MathUtils.smoothstep(0.45F, 0.55F, value);
      // With a null flag only this case's curve applies; otherwise control falls through every
      // later case, ending at the gain.
      if (token == null) {
        return value;
      }
      // falls through
    case 2:
      // Clamps from below, so a combined 0.3 becomes 0.5 while 0.8 passes unchanged.
      value = value < 0.5F ? 0.5F : value;
      if (token == null) {
        return value;
      }
      // falls through
    case 3:
      value = MathUtils.triangle(value);
      if (token == null) {
        return value;
      }
      // falls through
    case 4:
      value = MathUtils.circleEaseOut(value);
      if (token == null) {
        return value;
      }
      // falls through
    case 5:
      return MathUtils.gain(value, 0.75F);
    default:
      return value;
    }
  }
}
