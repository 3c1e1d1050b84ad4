/*
 * A Swing component that shows two overlapping colour squares, with the foreground square at the
 * top left drawn over the background square at the bottom right, and a small icon in each of the
 * other two corners. The colour setters only repaint. swapColors and resetColors repaint and then
 * notify the registered ActionListeners. The constructor installs a SwatchMouseListener, and the
 * package-level static helpers at the end give other classes in the package access to the private
 * hit tests, fields and notification. The action command, tooltip text and icon paths come from a
 * string table that is filled once when the class loads.
 */
package com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import support.GuardException;

public class ColorSwatch extends JComponent {
    /**
     * Listeners notified on swap or reset, kept in insertion order with duplicates allowed.
     */
    private List<ActionListener> listeners = new ArrayList<>(1);
    /**
     * Frame colours drawn around both squares; they are set only in the constructor.
     */
    private Color outerColor;
    private Color middleColor;
    private Color foregroundColor;
    private Color backgroundColor;
    /**
     * Changed only through setMode, so the tooltip is refreshed before the field changes.
     */
    private ColorMode mode;
    public static final ImageIcon bottomLeftIcon;
    public static final ImageIcon topRightIcon;
    private static final String[] strings;

    public ColorSwatch() {

        this.outerColor = new Color(192, 192, 192);
        this.middleColor = Color.WHITE;
        this.foregroundColor = Color.BLACK;
        this.backgroundColor = Color.WHITE;
        this.mode = ColorMode.colorSwitch;
        InputModifiers.install(this);
        // At 44 pixels the top-left frame spans 2..30 and the bottom-right frame spans 13..41, so
        // the two squares overlap by 18 pixels on each axis.
        this.setPreferredSize(new Dimension(44, 44));
        this.installListeners();
    }

    public Color getForegroundColor() {
        return this.foregroundColor;
    }

    public Color getForegroundColorCopy() {
        return foregroundColor;
    }

    /**
     * Only repaints; unlike swapColors, this does not fire an action event.
     */
    public void setForegroundColor(Color foregroundColor) {
        this.foregroundColor = foregroundColor;
        this.repaint();
    }

    public Color getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.repaint();
    }

    private void installListeners() {
        SwatchMouseListener listener = new SwatchMouseListener(this);
        this.addMouseListener(listener);
        this.addMouseMotionListener(listener);
    }

    /**
     * The tooltip is updated before the field is assigned, and only when the mode actually
     * differs.
     */
    private void setMode(ColorMode newMode) {
        if (newMode != this.mode) {
            this.updateToolTip(newMode);
            this.mode = newMode;
        }

    }

    /**
     * A null mode clears the tooltip and stops there only when EditorPanel reports a state. In
     * every other case, whatever the mode, the tooltip is set to the fourth table string.
     */
    public void updateToolTip(ColorMode newMode) {
        int[] state = EditorPanel.getState();
        if (newMode == null) {
            this.setToolTipText(null);
            if (state != null) {
                return;
            }
        }
        this.setToolTipText(strings[3]);
    }

    /**
     * Repaints before notifying, so listeners that read the colours see the swapped pair; two
     * swaps restore the original order.
     */
    public void swapColors() {
        Color tmp = this.backgroundColor;
        this.backgroundColor = this.foregroundColor;
        this.foregroundColor = tmp;
        this.repaint();
        this.fireAction();
    }

    public void resetColors() {
        this.foregroundColor = Color.BLACK;
        this.backgroundColor = Color.WHITE;
        this.repaint();
        this.fireAction();
    }

    /**
     * Hit test for the background square. The first check rejects points where both x and y are at
     * most 30, so the top-left square wins where the two overlap. At width 44 the accepted x range
     * is 15..39, which matches the fill at 15 with width 25; y works the same way against the
     * height.
     */
    private boolean isInBottomRight(MouseEvent event) {
        if (event.getX() > 30 || event.getY() > 30) {
            if (event.getX() < this.getWidth() - 1 - 28) {
                return false;
            } else if (event.getX() > this.getWidth() - 5) {
                return false;
            } else if (event.getY() < this.getHeight() - 1 - 28) {
                return false;
            } else if (event.getY() > this.getHeight() - 5) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Accepts 4..28 on both axes, which is exactly the area filled by the foreground square (4
     * plus width 25, minus one).
     */
    private boolean isInTopLeft(MouseEvent event) {
        if (event.getX() < 4) {
            return false;
        } else if (event.getX() > 28) {
            return false;
        } else if (event.getY() < 4) {
            return false;
        } else if (event.getY() > 28) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The bounds follow where paint draws the bottom-left icon: x starts at 1 and the icon sits
     * one pixel above the bottom edge. The ranges are inclusive, so each one reaches one pixel
     * past the icon.
     */
    private boolean isInBottomLeft(MouseEvent event) {
        if (event.getX() < 1) {
            return false;
        } else if (event.getX() > 1 + bottomLeftIcon.getIconWidth()) {
            return false;
        } else if (event.getY() < this.getHeight() - bottomLeftIcon.getIconHeight() - 1) {
            return false;
        } else if (event.getY() > this.getHeight() - 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Mirror of the bottom-left test, for the icon drawn one pixel in from the top-right corner.
     */
    private boolean isInTopRight(MouseEvent event) {
        if (event.getX() < this.getWidth() - topRightIcon.getIconWidth() - 1) {
            return false;
        } else if (event.getX() > this.getWidth() - 1) {
            return false;
        } else if (event.getY() < 1) {
            return false;
        } else if (event.getY() > 1 + topRightIcon.getIconHeight()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // When disabled, the squares are drawn in XOR mode against gray. Paint mode is restored
        // before the icons are drawn, so the icons are not altered.
        if (!this.isEnabled()) {
            g.setXORMode(Color.GRAY);
        }

        g.setColor(this.outerColor);
        g.drawRect(this.getWidth() - 3 - 28, this.getHeight() - 3 - 28, 28, 28);
        g.setColor(this.middleColor);
        g.drawRect(this.getWidth() - 2 - 28, this.getHeight() - 2 - 28, 26, 26);
        // The background square is drawn first so that the foreground square drawn afterwards
        // covers the overlapping corner.
        g.setColor(this.backgroundColor);
        g.fillRect(this.getWidth() - 1 - 28, this.getHeight() - 1 - 28, 25, 25);
        g.setColor(this.outerColor);
        g.drawRect(2, 2, 28, 28);
        g.setColor(this.middleColor);
        g.drawRect(3, 3, 26, 26);
        g.setColor(this.foregroundColor);
        g.fillRect(4, 4, 25, 25);
        if (!this.isEnabled()) {
            g.setPaintMode();
        }

        g.drawImage(topRightIcon.getImage(), this.getWidth() - topRightIcon.getIconWidth() - 1, 1, topRightIcon.getImageObserver());
        g.drawImage(bottomLeftIcon.getImage(), 1, this.getHeight() - bottomLeftIcon.getIconHeight() - 1, bottomLeftIcon.getImageObserver());
        // Whenever GuardException's counter is zero, each repaint gives EditorPanel a fresh
        // zero-filled array of four ints.
        if (GuardException.getCounter() == 0) {
            EditorPanel.setState(new int[4]);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.repaint();
    }

    public void addActionListener(ActionListener listener) {
        this.listeners.add(listener);
    }

    public void removeActionListener(ActionListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Every listener receives the same event, with id 0 and the first table string as its command.
     */
    private void fireAction() {
        int[] state = EditorPanel.getState();
        ActionEvent event = new ActionEvent(this, 0, strings[0]);
        // Iterates over a copy so a listener may add or remove listeners during dispatch. When
        // EditorPanel reported no state, the loop stops after the first listener.
        for (ActionListener listener : CollectionUtils.copyOf(this.listeners)) {
            listener.actionPerformed(event);
            if (state == null) {
                break;
            }
        }

    }

    static boolean checkTopRight(ColorSwatch swatch, MouseEvent event) {
        return swatch.isInTopRight(event);
    }

    static boolean checkBottomLeft(ColorSwatch swatch, MouseEvent event) {
        return swatch.isInBottomLeft(event);
    }

    static boolean checkTopLeft(ColorSwatch swatch, MouseEvent event) {
        return swatch.isInTopLeft(event);
    }

    static Color foregroundOf(ColorSwatch swatch) {
        return swatch.foregroundColor;
    }

    /**
     * Writes the field directly, with no repaint and no action event, and returns the value it
     * set.
     */
    static Color setForegroundOf(ColorSwatch swatch, Color foregroundColor) {
        swatch.foregroundColor = foregroundColor;
        return foregroundColor;
    }

    static void fireActionOf(ColorSwatch swatch) {
        swatch.fireAction();
    }

    static boolean checkBottomRight(ColorSwatch swatch, MouseEvent event) {
        return swatch.isInBottomRight(event);
    }

    static Color backgroundOf(ColorSwatch swatch) {
        return swatch.backgroundColor;
    }

    static Color setBackgroundOf(ColorSwatch swatch, Color backgroundColor) {
        swatch.backgroundColor = backgroundColor;
        return backgroundColor;
    }

    /**
     * Goes through setMode, so the tooltip is refreshed only when the mode changes.
     */
    static void setModeOf(ColorSwatch swatch, ColorMode newMode) {
        swatch.setMode(newMode);
    }

    // Decodes the class's string table and loads the corner icons.
    static {
        // One slot for each table entry used by the class: 0 is the action command, 1 and 2 are
        // icon resource paths, 3 is the tooltip. Every slot is pre-filled so none stays null.
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\r';
        int position = -1;
        decoding: while (true) {
            int magic = 47;
            position++;
            String chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charIndex = 0;
                while (true) {
                    if (charCount <= charIndex) {
                        String text = new String(chars).intern();
                        switch (pass) {
                            case 0:
                                decoded[count++] = text;
                                if ((position += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(position);
                                    break;
                                }
                                strings = decoded;
                                // The icons are looked up as class resources only after the whole
                                // table is filled; these are the only assignments of the two final
                                // icon fields.
                                bottomLeftIcon = new ImageIcon(ColorSwatch.class.getResource(strings[1]));
                                topRightIcon = new ImageIcon(ColorSwatch.class.getResource(strings[2]));
                                break decoding;
                            default:
                                decoded[count++] = text;
                                if ((position += chunkLength) < sourceLength) {
                                    chunkLength = source.charAt(position);
                                    continue decoding;
                                }
                                source = "";
                                sourceLength = "".length();
                                chunkLength = '\u0010';
                                position = -1;
                                break;
                        }
                        magic = 40;
                        position++;
                        chunk = source.substring(position, Math.min(position + chunkLength, source.length()));
                        pass = 0;
                        break;
                    }
                    int key;
                    switch (charIndex % 7) {
                        case 0:
                            key = 32;
                            break;
                        case 1:
                            key = 31;
                            break;
                        case 2:
                            key = 13;
                            break;
                        case 3:
                            key = 31;
                            break;
                        case 4:
                            key = 112;
                            break;
                        case 5:
                            key = 122;
                            break;
                        default:
                            key = 36;
                            break;
                    }
                    // Each character is XORed with the pass's magic value combined with a key
                    // chosen by its index modulo 7; the second pass changes magic from 47 to 40.
                    chars[charIndex] = (char) (chars[charIndex] ^ (magic ^ key));
                    charIndex++;
                }
            }
        }
    }
}
