/*
 * Paints a panel split into two horizontal halves. Each half is filled with its own color and
 * holds a centred caption, drawn in black or white depending on that color's brightness and
 * saturation. A color setter stores the color's ColorComponents and repaints, and paint reads
 * these for both halves, so both colors must be set before the first paint. When fireTop or
 * fireBottom is called, registered ColorListeners get the top color through applyForeground or the
 * bottom color through applyBackground. The constructor adds a VerticalHalfClickAdapter mouse
 * listener and registers a RepaintListener with Messages.
 */
package com;

import com.briravik.ColorComponents;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import support.GuardException;

public class TwoToneButton extends BasePanel2 {
    private static final String[] strings;

    static {
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = decode("", '!', 4, decoded, 0);
        decode("", '\u001d', 112, decoded, count);
        strings = decoded;
    }

    /**
     * Kept in the order added. Duplicates are allowed, so a listener added twice is notified
     * twice, and removeListener drops only the first equal entry.
     */
    private List<ColorListener> listeners = new ArrayList<ColorListener>(1);
    private Color topColor;
    private Color bottomColor;
    /**
     * Built from the matching color in each setter and read by paint to pick the caption's
     * contrast color.
     */
    private ColorComponents topState;
    private ColorComponents bottomState;
    private String caption = strings[3];
    private String tag = strings[1];

    public TwoToneButton() {
        addMouseListener(new VerticalHalfClickAdapter(this));
        Messages.register(new RepaintListener(this));
    }

    @Override
    public void paint(Graphics graphics) {
        // Custom drawing comes after super.paint, so it lies on top of whatever the superclass
        // painted.
        super.paint(graphics);
        Graphics2D g2 = (Graphics2D) graphics;
        FontMetrics fm = g2.getFontMetrics();
        int[] state = FlowState.current();
        // The earlier rendering hints are kept here and restored at the end, so the hints set for
        // this drawing do not stay on the Graphics.
        Map hints = MouseUtils.applyRenderingHints(g2);
        g2.setPaint(Color.GRAY);
        // A gray outer frame and a white inner frame each take one pixel, so the colored fills
        // start at 2 and stop 2 pixels short of each edge.
        g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g2.setPaint(Color.WHITE);
        g2.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
        g2.setPaint(topColor);
        // With a height of 51, the top fill covers rows 2 to 24 (51/2 - 2 = 23 rows). The bottom
        // fill starts at 51/2 = 25 with height 51 - 25 - 2 = 24, ending at row 48. So an odd
        // height gives the spare row to the bottom half, and the halves never overlap.
        g2.fillRect(2, 2, getWidth() - 4, getHeight() / 2 - 2);
        String topCaption = Messages.getText(strings[2]);
        Point offset = CellPainter.centerOffset(fm, topCaption);
        // Text is black only when the fill has brightness of at least 0.7 and saturation below
        // 0.7; any other color gets white text.
        g2.setPaint(topState.getBrightness() >= 0.7f && topState.getSaturation() < 0.7f ? Color.BLACK : Color.WHITE);
        // The baseline is at a quarter of the inner height plus the centring offset. For height 50
        // that is 2 + 46/4 = 13 before the offset.
        g2.drawString(topCaption, getWidth() / 2 + offset.x, 2 + (getHeight() - 4) / 4 + offset.y);
        g2.setPaint(bottomColor);
        g2.fillRect(2, getHeight() / 2, getWidth() - 4, getHeight() - getHeight() / 2 - 2);
        String bottomCaption = Messages.getText(strings[0]);
        offset = CellPainter.centerOffset(fm, bottomCaption);
        g2.setPaint(bottomState.getBrightness() >= 0.7f && bottomState.getSaturation() < 0.7f ? Color.BLACK : Color.WHITE);
        // The bottom caption sits at three quarters of the inner height. For height 50 that is 2 +
        // 138/4 = 36 before the offset.
        g2.drawString(bottomCaption, getWidth() / 2 + offset.x, 2 + (getHeight() - 4) * 3 / 4 + offset.y);
        MouseUtils.restoreRenderingHints(g2, hints);
        if (state == null) {
            int count = GuardException.getCount();
            count++;
            GuardException.setCount(count);
        }
    }

    public Color getTopColor() {
        return topColor;
    }

    /**
     * Updates the cached components and repaints. Listeners are not told here; they hear only
     * through fireTop.
     */
    public void setTopColor(Color topColor) {
        this.topColor = topColor;
        topState = new ColorComponents(topColor);
        repaint();
    }

    public Color getBottomColor() {
        return bottomColor;
    }

    public void setBottomColor(Color bottomColor) {
        this.bottomColor = bottomColor;
        bottomState = new ColorComponents(bottomColor);
        repaint();
    }

    public void addListener(ColorListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ColorListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each listener gets the value topColor holds at the moment of the call.
     */
    private void notifyTopListeners() {
        int[] state = FlowState.current();
        Iterator iterator = CollectionUtils.copyOf((Collection) listeners).iterator();
        while (iterator.hasNext()) {
            ((ColorListener) iterator.next()).applyForeground(topColor);
            if (state == null) {
                break;
            }
        }
    }

    private void notifyBottomListeners() {
        int[] state = FlowState.current();
        Iterator iterator = CollectionUtils.copyOf((Collection) listeners).iterator();
        while (iterator.hasNext()) {
            ((ColorListener) iterator.next()).applyBackground(bottomColor);
            if (state == null) {
                break;
            }
        }
    }

    /**
     * Static, package-level entry points that let other classes in the package trigger the private
     * notifications without a public method on the button.
     */
    static void fireTop(TwoToneButton button) {
        button.notifyTopListeners();
    }

    static void fireBottom(TwoToneButton button) {
        button.notifyBottomListeners();
    }

    // Splits the packed text into length-prefixed segments and unmasks each character.
    private static int decode(String packed, int firstLength, int key, String[] target, int index) {
        int position = -1;
        int length = firstLength;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + length, packed.length())).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int mask;
                switch (n % 7) {
                    case 0:
                        mask = 106;
                        break;
                    case 1:
                        mask = 44;
                        break;
                    case 2:
                        mask = 12;
                        break;
                    case 3:
                        mask = 78;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 29;
                        break;
                    default:
                        mask = 98;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
            }
            target[index++] = new String(chars).intern();
            position += length;
            if (position >= packed.length()) {
                return index;
            }
            length = packed.charAt(position);
        }
    }
}
