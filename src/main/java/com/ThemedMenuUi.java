/*
 * A Swing delegate for a menu bar. The constructor takes its colors, sizes, flat flag and paint
 * style from UiDefaults3. installUI registers the bar with MouseUtils, installs the property named
 * by the decoded propertyName as false, sets a HorizontalLayout and calls refresh to choose a
 * border. setFlat, setPaintStyle and setBorderSize call refresh again; the color and shadow
 * setters only store their value. Both refresh and paint branch on flat and on whether paintStyle
 * is MenuStyle.attached.
 */
package com;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Line2D;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuBarUI;

public class ThemedMenuUi extends BasicMenuBarUI implements ShapeProvider, Refreshable3 {

    private Color gradientStart;
    private Color gradientEnd;
    private boolean flat;
    private int shadowSize;
    private int borderSize;
    private MenuStyle paintStyle;
    private Color borderColor;
    private static final String propertyName;

    static {
        char[] chars = "".toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 70;
                    break;
                case 1:
                    mask = 82;
                    break;
                case 2:
                    mask = 22;
                    break;
                case 3:
                    mask = 76;
                    break;
                case 4:
                    mask = 16;
                    break;
                case 5:
                    mask = 12;
                    break;
                default:
                    mask = 18;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (41 ^ mask));
        }
        propertyName = new String(chars).intern();
    }

    /**
     * Reads the UiDefaults3 fields once, at construction. Reassigning them later does not change
     * an existing delegate.
     */
    public ThemedMenuUi() {
        this.gradientStart = UiDefaults3.foreground;
        this.gradientEnd = UiDefaults3.panelBackground;

        this.flat = UiDefaults3.enabled;
        this.shadowSize = UiDefaults3.fontSize;
        this.borderSize = UiDefaults3.mode;

        this.paintStyle = UiDefaults3.attachment;

        this.borderColor = UiDefaults3.borderColor;
    }

    /**
     * Each component gets its own delegate, so settings are not shared between menu bars.
     */
    public static ComponentUI createUI(JComponent component) {
        return new ThemedMenuUi();
    }

    @Override
    public void installUI(JComponent component) {
        super.installUI(component);
        MouseUtils.install(this.menuBar);
        // LookAndFeel.installProperty leaves the property alone if the application has already set
        // it explicitly.
        LookAndFeel.installProperty(this.menuBar, propertyName, Boolean.FALSE);
        this.menuBar.setLayout(new HorizontalLayout(0));
        this.refresh();
    }

    @Override
    public Shape getShape() {
        return CellPainter.shapeFor(this.menuBar, this.getBorderSize(), this.getShadowSize());
    }

    /**
     * A bar that MouseUtils reports as having a custom border is left untouched. Otherwise,
     * attached style gets bottom-only insets and other non-flat styles get equal insets of 1 +
     * borderSize on every side, but only when ContextMenu.label() is null; in every other case
     * control reaches the zero-inset border. With borderSize 2, attached gives Insets(0, 0, 3, 0).
     */
    @Override
    public void refresh() {
        String label = ContextMenu.label();
        if (MouseUtils.hasCustomBorder(this.menuBar)) {
            return;
        }
        if (!this.flat) {
            Insets insets;
            if (this.paintStyle.equals(MenuStyle.attached)) {
                insets = new Insets(-(-0), -(-0), 1 + this.borderSize, -(-0));
                if (label == null) {
                    this.menuBar.setBorder(CellPainter.createBorder(insets));
                    return;
                }
            }
            insets = new Insets(1 + this.borderSize, 1 + this.borderSize, 1 + this.borderSize, 1 + this.borderSize);
            if (label == null) {
                this.menuBar.setBorder(CellPainter.createBorder(insets));
                return;
            }
        }
        Insets insets = new Insets(-(-0), 0, 0, -(-0));
        this.menuBar.setBorder(CellPainter.createBorder(insets));
    }

    public Color getGradientStart() {
        return this.gradientStart;
    }

    public void setGradientStart(Color gradientStart) {
        this.gradientStart = gradientStart;
    }

    public Color getGradientEnd() {
        return this.gradientEnd;
    }

    public void setGradientEnd(Color gradientEnd) {
        this.gradientEnd = gradientEnd;
    }

    public boolean isFlat() {
        return this.flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
        this.refresh();
    }

    public MenuStyle getPaintStyle() {
        return this.paintStyle;
    }

    public void setPaintStyle(MenuStyle paintStyle) {
        this.paintStyle = paintStyle;
        this.refresh();
    }

    public Color getBorderColor() {
        return this.borderColor;
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public int getShadowSize() {
        return this.shadowSize;
    }

    /**
     * Does not call refresh or repaint; setGradientStart, setGradientEnd and setBorderColor behave
     * the same way.
     */
    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
    }

    public int getBorderSize() {
        return this.borderSize;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
        this.refresh();
    }

    @Override
    public void paint(Graphics graphics, JComponent component) {
        String label = ContextMenu.label();
        if (!this.flat) {
            Graphics2D g2 = (Graphics2D) graphics;
            if (this.paintStyle == MenuStyle.attached) {
                Line2D.Double line = new Line2D.Double(0, component.getHeight() - 1 - this.borderSize, component.getWidth() - 1, component.getHeight() - 1 - this.borderSize);
                AlphaPainter.drawShade(g2, line, UiDefaults.clearColor, this.borderSize);
                g2.setPaint(new GradientPaint(-(-0), -(-0), this.gradientStart, -(-0), component.getHeight(), this.gradientEnd));
                g2.fillRect(0, 0, component.getWidth(), component.getHeight() - this.borderSize);
                g2.setPaint(this.borderColor);
                g2.draw(line);
                if (label == null) {
                    return;
                }
            }
            CellPainter.paintBorder(g2, component, UiDefaults.clearColor, this.borderSize, this.shadowSize, true, true, this.borderColor);
        }
    }
}
