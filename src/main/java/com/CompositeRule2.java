/*
 * A Composite that builds a new AlphaCompositeContext for each request, using the stored rule with
 * full (1.0) extra alpha; instances with the same rule compare equal.
 */
package com;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;

public final class CompositeRule2 implements Composite {
  private int rule;

  public CompositeRule2(int rule) {
    this.rule = rule;
  }

  @Override
  public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel,
      RenderingHints hints) {
    return new AlphaCompositeContext(rule, 1f, srcColorModel, dstColorModel);
  }

  @Override
  public int hashCode() {
    // The constant hash stays consistent with equals, which compares only the rule.
    return 0;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof CompositeRule2))
      return false;
    return rule == ((CompositeRule2) object).rule;
  }
}
