/*
 * A label that keeps a selected flag and an opacity, applied through the fade-selection interface.
 * Each constructor passes its arguments to the base label and then applies one fixed style name,
 * so every instance gets the same style. Setting either value repaints, and hit testing is
 * delegated to a shared helper.
 */
package com;

import javax.swing.Icon;

public class IconButton extends BaseLabel implements FadeSelectable {
    /**
     * Only stored and repainted here; how it is drawn depends on the style.
     */
    protected boolean selected;
    /**
     * Stored without range checks, so any float the caller sends is kept.
     */
    protected float alpha;
    /**
     * The style name given to every instance, built once when the class loads.
     */
    private static final String text;

    // Decodes the style name
    static {
        char[] strBuf = "".toCharArray();
        // Each char is XORed with a key chosen by its position modulo 7, combined with a fixed
        // constant.
        for (int i = 0; i < strBuf.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 45;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 14;
                    break;
                case 4:
                    key = 63;
                    break;
                case 5:
                    key = 56;
                    break;
                default:
                    key = 1;
                    break;
            }
            strBuf[i] ^= 44 ^ key;
        }
        text = new String(strBuf).intern();
    }

    public IconButton() {
        initialize();
    }

    public IconButton(Icon icon) {
        super(icon);
        initialize();
    }

    public IconButton(Icon icon, int horizontalAlignment) {
        super(icon, horizontalAlignment);
        initialize();
    }

    public IconButton(String text) {
        super(text);
        initialize();
    }

    public IconButton(String text, int horizontalAlignment) {
        super(text, horizontalAlignment, new Object[0]);
        initialize();
    }

    public IconButton(String text, Icon icon) {
        super(text, icon);
        initialize();
    }

    public IconButton(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment, new Object[0]);
        initialize();
    }

    /**
     * Every constructor calls this last, after the base label is built.
     */
    private void initialize() {
        setStyleName(text);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setOpacity(float opacity) {
        this.alpha = opacity;
        repaint();
    }

    @Override
    public float getOpacity() {
        return alpha;
    }

    @Override
    public boolean contains(int x, int y) {
        // Whether a point counts as inside depends on HitTest, not on the label's plain rectangle.
        return HitTest.contains(this, x, y);
    }
}
