/*
 * Cross-fades a panel from its primary image to its secondary image. onStart copies the step
 * attributes into fields, sets progress to 0 and repaints. handle is then called once per frame:
 * it raises progress by an eased step and repaints until progress reaches 1. paintItem weights the
 * two images by progress. handle needs onStart to run first, because with both step fields still
 * zero the step is zero and progress never moves.
 */
package com;

import java.awt.Composite;
import java.awt.Graphics2D;

import support.GuardException;

public class FadeTransition extends AbstractStateful {
  private float minStep;
  private float maxStep;
  private float progress;
  private static String keyPrefix = "";
  private static final String[] keys = decodeKeys();


  public float getMinStep() { return getAttribute(keys[0], 0.02f); }
  public void setMinStep(float minStep) { putAttribute(keys[2], minStep); }

  public float getMaxStep() { return getAttribute(keys[1], 0.1f); }
  public void setMaxStep(float maxStep) { putAttribute(keys[3], maxStep); }


  @Override
  public void onStart(ImageSequencePanel panel) {
    this.minStep = this.getMinStep();
    this.maxStep = this.getMaxStep();
    try {
      this.progress = 0;
      panel.repaint();
      if (GuardException.getCount() == 0)
        return;
    } catch (GuardException exception) {
      throw unwrap(exception);
    }
    keyPrefix = "";
  }

  @Override
  public boolean handle(ImageSequencePanel panel) {
    try {
      if (this.progress < 1) {
        // Math.min clamps the last step. From 0.99 the eased step falls to 0.01, computeStep
        // raises it to a 0.02 minimum, and the sum 1.01 is cut back to exactly 1. The call that
        // reaches 1 still returns false, and the next call returns true.
        this.progress = Math.min(this.progress + computeStep(), 1);
        panel.repaint();
        return false;
      }
      return true;
    } catch (GuardException exception) {
      throw unwrap(exception);
    }
  }

  /**
   * With a maximum of 0.1, progress 0 gives a step of 0.1, and progress 0.75 gives 0.1 times 0.5,
   * or 0.05, so the fade slows near its end.
   */
  private float computeStep() {
    // the step shrinks with the square root of the remaining progress, but never below the minimum step
    float result = this.maxStep * (float)Math.sqrt((1 - this.progress));
    return Math.max(this.minStep, result);
  }

  @Override
  public void paintItem(Graphics2D graphics, ImageSequencePanel panel) {
    // The old image is drawn at alpha 1 minus progress and the new one over it at alpha progress;
    // at progress 0.25 these are 0.75 and 0.25.
    String previous = keyPrefix;
    float previousAlpha = 1 - this.progress;
    Composite composite = AlphaPainter.applyAlpha(graphics, previousAlpha);
    graphics.drawImage(panel.getImage(), 0, 0, panel.getWidth(), panel.getHeight(), null);
    AlphaPainter.restoreComposite(graphics, composite);
    float currentAlpha = this.progress;
    AlphaPainter.applyAlpha(graphics, currentAlpha);
    graphics.drawImage(panel.getSecondaryImage(), 0, 0, panel.getWidth(), panel.getHeight(), null);
    AlphaPainter.restoreComposite(graphics, composite);
    if (previous == null)
      GuardException.setCount(GuardException.getCount() + 1);
  }
  public static void setKeyPrefix(String prefix) { keyPrefix = prefix; }
  public static String getKeyPrefix() { return keyPrefix; }


  /**
   * Returns its argument unchanged, so each throw unwrap(exception) rethrows the caught exception
   * as is.
   */
  private static GuardException unwrap(GuardException exception) {
    return exception;
  }

  /**
   * Builds the four-entry key table used by the attribute accessors; the second decodeSegments
   * call writes from the index the first call returned.
   */
  private static String[] decodeKeys() {
    String[] result = new String[4];
    java.util.Arrays.fill(result, "");
    int count = decodeSegments(result, 0, "", 18, 39);
    decodeSegments(result, count, "", 18, 39);
    return result;
  }

  // source holds length-prefixed segments, each masked with the key and a seven-step pattern
  private static int decodeSegments(String[] result, int count, String source, int length, int key) {
    int position = 0;
    while (true) {
      char[] chars = source.substring(position, Math.min(position + length, source.length())).toCharArray();
      for (int index = 0; index < chars.length; index++) {
        chars[index] = (char)(chars[index] ^ (key ^ mask(index)));
      }
      result[count++] = new String(chars).intern();
      position += length;
      if (position >= source.length()) {
        return count;
      }
      length = source.charAt(position);
      position++;
    }
  }

  private static int mask(int index) {
    switch (index % 7) {
      case 0:
        return 16;
      case 1:
        return 105;
      case 2:
        return 21;
      case 3:
        return 79;
      case 4:
        return 87;
      case 5:
        return 48;
      default:
        return 54;
    }
  }
}
