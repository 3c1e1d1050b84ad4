/*
 * Paints a check-style menu item. The static block builds three strings once: the first two are
 * resource paths for the unchecked and checked icons, and the third is the UI property prefix. An
 * enabled, armed item keeps the base paints. Otherwise a selected item takes the selection colour
 * for both foreground and background, and an item with no icon of its own gets the matching icon
 * drawn centred in the icon area. The selection colour starts from a shared default and can be
 * changed per instance.
 */
package com;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;

public class CheckMenuItemUI extends MenuItemUIBase {
    protected static final ImageIcon icon;
    protected static final ImageIcon selectedIcon;
    protected Color selectionColor;
    private static final String[] strings;

    static {
        String[] decoded = new String[3];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        // Each chunk's characters are XORed with 5 and with a seven-entry key chosen by position
        // modulo 7. The result is interned into the next slot, and the char just after the chunk
        // gives the next chunk's length.
        char chunkLength = 15;
        int offset = -1;
        // Each chunk is preceded by its length; the first length is fixed
        while (true) {
            // The pre-increment steps over the length char before each chunk; starting the offset
            // at -1 makes the first chunk begin at index 0.
            offset++;
            // Math.min clips the last chunk at the end of the packed text.
            char[] data = packed.substring(offset, Math.min(offset + chunkLength, packed.length())).toCharArray();
            for (int pos = 0; pos < data.length; pos++) {
                data[pos] = (char) (data[pos] ^ 5
                        ^ switch (pos % 7) {
                            case 0 -> 127;
                            case 1 -> 29;
                            case 2 -> 53;
                            case 3 -> 64;
                            case 4 -> 32;
                            case 5 -> 93;
                            default -> 113;
                        });
            }
            decoded[index++] = new String(data).intern();
            offset += chunkLength;
            // Decoding stops once the offset reaches or passes the packed length, so the table
            // holds one entry per chunk read.
            if (offset >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }
        strings = decoded;
        icon = new ImageIcon(CheckMenuItemUI.class.getResource(strings[0]));
        selectedIcon = new ImageIcon(CheckMenuItemUI.class.getResource(strings[1]));
    }

    public static ComponentUI createUI(JComponent c) {
        return new CheckMenuItemUI();
    }

    @Override
    protected String getPropertyPrefix() {
        return strings[2];
    }

    public CheckMenuItemUI() {
        selectionColor = DisplayDefaults2.backgroundColor;
    }

    public Color getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(Color selectionColor) {
        this.selectionColor = selectionColor;
    }

    @Override
    public Paint getForegroundPaint() {
        // An enabled, armed item keeps the base colour, so the highlight wins over the selection
        // colour; a disabled item goes on to the selection check.
        return menuItem.isEnabled() && menuItem.getModel().isArmed() ?
                super.getForegroundPaint() : menuItem.isSelected() ? selectionColor : super.getForegroundPaint();
    }

    @Override
    public Paint getBackgroundPaint() {
        return menuItem.isEnabled() && menuItem.getModel().isArmed() ?
                super.getBackgroundPaint() : menuItem.isSelected() ? selectionColor : super.getBackgroundPaint();
    }

    @Override
    protected void paintBackground(Graphics2D g, JMenuItem menuItem, int x, int y, int w, int h, boolean li, boolean lr) {
        super.paintBackground(g, menuItem, x, y, w, h, li, lr);
        // The selection fill is drawn only when the base class's paint field is null, li is false
        // and the item is selected with a non-null colour.
        if (paint == null) {
            if (!li && menuItem.isSelected() && selectionColor != null) {
                g.setPaint(selectionColor);
                // Fills the whole item from its origin, not only the x, y, w, h area passed in.
                g.fillRect(0, 0, menuItem.getWidth(), menuItem.getHeight());
            }
        }
    }

    @Override
    protected void paintIcon(Graphics2D g, JMenuItem menuItem, int x, int y, int w, int h, boolean li, boolean lr) {
        super.paintIcon(g, menuItem, x, y, w, h, li, lr);
        if (menuItem.getIcon() == null) {
            // Centres on the given area using the unchecked icon's size for both images; for
            // example x = 0, w = 20 and a 16-pixel icon give iconX = 0 + 10 - 8 = 2.
            int iconX = x + w / 2 - icon.getIconWidth() / 2;
            int iconY = y + h / 2 - icon.getIconHeight() / 2;
            g.drawImage(menuItem.isSelected() ? selectedIcon.getImage() : icon.getImage(), iconX, iconY, null);
        }
    }

}
