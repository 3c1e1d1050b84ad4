/*
 * Button built on CheckBox2 whose five constructors all run the same setup: button padding, style
 * 0 and a ButtonPainter. It keeps a rounded flag and a float that the opacity accessors read and
 * write, and each setter repaints.
 */
package com;

import com.painter.ButtonPainter;

import javax.swing.Action;
import javax.swing.Icon;

public class RoundedButton extends CheckBox2 implements FadeSelectable {
    protected boolean rounded;
    protected float arcRatio;

    public RoundedButton() {
        initialize();
    }

    public RoundedButton(Icon icon) {
        super(icon);
        initialize();
    }

    public RoundedButton(String string) {
        super(string);
        initialize();
    }

    public RoundedButton(Action action) {
        super(action);
        initialize();
    }

    public RoundedButton(String string, Icon icon) {
        super(string, icon);
        initialize();
    }

    private void initialize() {
        setMargin(UiDefaults6.buttonPadding);
        setStyle(0);
        setPainter(new ButtonPainter());
    }

    @Override
    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        repaint();
    }

    @Override
    public boolean isRounded() {
        return this.rounded;
    }

    /**
     * The value is stored in arcRatio as given, with no clamping to a range.
     */
    @Override
    public void setOpacity(float opacity) {
        this.arcRatio = opacity;
        repaint();
    }

    @Override
    public float getOpacity() {
        return this.arcRatio;
    }

    /**
     * Hit testing goes through ShapeFactory rather than the plain rectangular bounds, so clicks
     * outside the painted shape may miss.
     */
    @Override
    public boolean contains(int x, int y) {
        return ShapeFactory.contains(this, x, y);
    }
}
