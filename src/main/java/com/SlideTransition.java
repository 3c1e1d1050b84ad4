/*
 * Slides between a panel's primary and secondary images by advancing a pixel offset once per
 * frame. onStart caches the step, rate and blend attributes, picks a move mode and a direction
 * through RandomValues.randomize, zeroes the offset and repaints. handle grows the offset by an
 * eased step until it reaches the panel width for left or right and the height otherwise, and
 * returns true at that point. paintItem places the images from the offset according to the mode.
 */
package com;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;

import support.GuardException;

public class SlideTransition extends AbstractStateful {
  private int minStep;
  private MoveMode mode;
  private int easeRate;
  private boolean blended;
  private Direction direction;
  /**
   * Pixels travelled so far, from 0 up to the width or height limit chosen in handle.
   */
  private int offset;
  private static final String[] keys = decodeKeys();

  public int getMinStep() { return getAttribute(keys[4], 1); }//minimum speed
  public void setMinStep(int minStep) { putAttribute(keys[5], Integer.valueOf(minStep)); }

  public int getEaseRate() { return getAttribute(keys[6], 20); }//max speed (at the beginning)
  public void setEaseRate(int easeRate) { putAttribute(keys[7], Integer.valueOf(easeRate)); }

  public boolean isBlended() { return getAttribute(keys[1], true); }
  public void setBlended(boolean blended) { putAttribute(keys[3], Boolean.valueOf(blended)); }

  public MoveMode getMoveMode() { return getAttribute(keys[2], MoveMode.random); }
  public void setMode(MoveMode mode) { putAttribute(keys[0], mode); }

  @Override
  public void onStart(ImageSequencePanel panel) {
    this.minStep = getMinStep();
    this.easeRate = this.getEaseRate();
    this.blended = isBlended();
    this.mode = RandomValues.randomize(getMoveMode());

    this.direction = RandomValues.randomize(getMode());
    this.offset = 0;
    panel.repaint();
  }

  @Override
  public boolean handle(ImageSequencePanel panel) {
    GuardException[] guards = MoveMode.getGuardArray();
    try {
      int limit = this.direction.equals(Direction.left) || this.direction.equals(Direction.right) ? panel.getWidth() : panel.getHeight();

      // the step eases with the square root of the remaining (or covered) distance
      int base = this.mode.equals(MoveMode.moveOld) ? this.offset : (limit - this.offset);
      float fraction = (float)Math.abs(base) / limit;
      int step = Math.max(this.minStep, Math.round(this.easeRate * (float)Math.sqrt(fraction)));
      this.offset = Math.min(this.offset + step, limit);
      if (this.offset < limit) {
        panel.repaint();
        return false;
      }
      this.mode = null;
    } catch (GuardException exception) {
      throw unwrap(exception);
    }
    if (guards != null)
      GuardException.setCount(GuardException.getCount() + 1);
    return true;
  }

  @Override
  public void paintItem(Graphics2D graphics, ImageSequencePanel panel) {
    int width = panel.getWidth();
    int height = panel.getHeight();

    // Fraction of the slide done, from 0 to 1; at offset 200 of 800 it is 0.25. moveNew uses it as
    // the moving image's alpha, and moveOld uses 1 minus it.
    float ratioX = this.offset / (float)(this.direction.isHorizontal() ? width : height);
    Composite composite;
    if (this.mode.equals(MoveMode.moveNew)) {
      Point point = new Point(0, 0);
      // The new image starts one full width or height outside the panel, on the side opposite the
      // direction, and reaches 0 when the offset hits the limit. Sliding left with width 800 and
      // offset 200, it sits at x 600.
      if (this.direction.equals(Direction.left)) {
        point.x = (width - this.offset);
      } else if (this.direction.equals(Direction.right)) {
        point.x = (-width + this.offset);
      } else if (this.direction.equals(Direction.up)) {
        point.y = (height - this.offset);
      } else if (this.direction.equals(Direction.down)) {
        point.y = (-height + this.offset);
      }
      graphics.drawImage(panel.getImage(), 0, 0, width, height, null);
      composite = AlphaPainter.apply(graphics, Float.valueOf(ratioX), this.blended);
      graphics.drawImage(panel.getSecondaryImage(), point.x, point.y, width, height, null);
      AlphaPainter.restore(graphics, composite, this.blended);
    } else if (this.mode.equals(MoveMode.moveOld)) {
      Point point = new Point(0, 0);
      // The old image moves off by the offset in the chosen direction, over the new image drawn
      // fixed at the origin.
      if (this.direction.equals(Direction.left)) {
        point.x = (-this.offset);
      } else if (this.direction.equals(Direction.right)) {
        point.x = (this.offset);
      } else if (this.direction.equals(Direction.up)) {
        point.y = (-this.offset);
      } else if (this.direction.equals(Direction.down)) {
        point.y = (this.offset);
      }
      graphics.drawImage(panel.getSecondaryImage(), 0, 0, width, height, null);
      composite = AlphaPainter.apply(graphics, Float.valueOf(1 - ratioX), this.blended);
      graphics.drawImage(panel.getImage(), point.x, point.y, width, height, null);
      AlphaPainter.restore(graphics, composite, this.blended);
    } else if (this.mode.equals(MoveMode.moveBoth)) {
      Point point = new Point(0, 0);
      Point point2 = new Point(0, 0);
      // Both images move together, with the new one always exactly one width or height behind the
      // old, so no gap opens between them; no alpha is applied here.
      if (this.direction.equals(Direction.left)) {
        point.x = (-this.offset);
        point2.x = (width - this.offset);
      } else if (this.direction.equals(Direction.right)) {
        point.x = (this.offset);
        point2.x = (-width + this.offset);
      } else if (this.direction.equals(Direction.up)) {
        point.y = (-this.offset);
        point2.y = (height - this.offset);
      } else if (this.direction.equals(Direction.down)) {
        point.y = (this.offset);
        point2.y = (-height + this.offset);
      }
      graphics.drawImage(panel.getImage(), point.x, point.y, width, height, null);
      graphics.drawImage(panel.getSecondaryImage(), point2.x, point2.y, width, height, null);
    }
    if (GuardException.getCount() != 0)
      MoveMode.setGuardArray(new GuardException[2]);
  }


  /**
   * Returns its argument unchanged, so each throw rethrows the caught exception as is.
   */
  private static GuardException unwrap(GuardException exception) {
    return exception;
  }

  /**
   * Fills the eight-entry key table for the accessors; the second call continues at the index the
   * first call returned and uses its own first length and key.
   */
  private static String[] decodeKeys() {
    String[] result = new String[8];
    java.util.Arrays.fill(result, "");
    int count = decodeSegments(result, 0, "", 10, 20);
    decodeSegments(result, count, "", 11, 125);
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
        return 58;
      case 1:
        return 17;
      case 2:
        return 42;
      case 3:
        return 13;
      case 4:
        return 77;
      case 5:
        return 42;
      default:
        return 55;
    }
  }
}
