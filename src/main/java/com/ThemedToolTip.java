/*
 * A tool tip that keeps a RoundedToolTipUI as its UI. getShape passes through to that UI, and
 * updateUI installs one made by reflection from ActionRegistry.toolTipUi, falling back to a plain
 * RoundedToolTipUI if that fails. The font builder methods pass through to FontSupport and return
 * a ThemedToolTip, so calls can be chained.
 */
package com;

import java.awt.Component;
import java.awt.Shape;

import javax.swing.JToolTip;

public class ThemedToolTip extends JToolTip implements ShapeProvider, ComponentBuilder<ThemedToolTip> {

    public ThemedToolTip() {
    }

    @Override
    public Shape getShape() {
        // Goes through the cast in getToolTipUi, so this throws ClassCastException if some other
        // UI has been set.
        return getToolTipUi().getShape();
    }

    public RoundedToolTipUI getToolTipUi() {
        return (RoundedToolTipUI) getUI();
    }

    @Override
    public void updateUI() {
        if (getUI() != null && getUI() instanceof RoundedToolTipUI) {
            // An installed rounded UI is set again instead of being replaced, so a look-and-feel
            // update keeps it.
            setUI(getUI());
            return;
        }
        try {
            // Any failure, including a created object that is not a RoundedToolTipUI, is reported
            // and then replaced by the default below.
            setUI((RoundedToolTipUI) ReflectionUtil.newInstanceQuietly(ActionRegistry.toolTipUi, new Object[0]));
        } catch (Throwable t) {
            ErrorReporter.report(this, t);
            //At least give them something.
            setUI(new RoundedToolTipUI());
        }
    }

    @Override
    public ThemedToolTip plain() {
        return FontSupport.plain(this);
    }

    @Override
    public ThemedToolTip plain(boolean apply) {
        return FontSupport.plain(this, apply);
    }

    @Override
    public boolean isPlain() {
        return FontSupport.isPlain(this);
    }

    @Override
    public ThemedToolTip bold() {
        // The Component cast chooses that FontSupport overload, and its result is cast back to
        // ThemedToolTip.
        return (ThemedToolTip) FontSupport.bold((Component) this);
    }

    @Override
    public ThemedToolTip bold(boolean apply) {
        return FontSupport.bold(this, apply);
    }

    @Override
    public boolean isBold() {
        return FontSupport.isBold(this);
    }

    @Override
    public ThemedToolTip italic() {
        return (ThemedToolTip) FontSupport.italic((Component) this);
    }

    @Override
    public ThemedToolTip italic(boolean apply) {
        return FontSupport.italic(this, apply);
    }

    @Override
    public boolean isItalic() {
        return FontSupport.isItalic((Component) this);
    }

    @Override
    public ThemedToolTip fontStyle(boolean bold, boolean italic) {
        return (ThemedToolTip) FontSupport.fontStyle((Component) this, bold, italic);
    }

    @Override
    public ThemedToolTip fontStyle(int style) {
        return FontSupport.fontStyle(this, style);
    }

    @Override
    public ThemedToolTip fontSize(int size) {
        return (ThemedToolTip) FontSupport.fontSize((Component) this, size);
    }

    @Override
    public ThemedToolTip changeFontSize(int change) {
        return FontSupport.changeFontSize(this, change);
    }

    @Override
    public int getFontSize() {
        return FontSupport.getFontSize((Component) this);
    }

    @Override
    public ThemedToolTip fontSizeAndStyle(int size, boolean bold, boolean italic) {
        return FontSupport.fontSizeAndStyle(this, size, bold, italic);
    }

    @Override
    public ThemedToolTip fontSizeAndStyle(int size, int style) {
        return FontSupport.fontSizeAndStyle(this, size, style);
    }

    @Override
    public ThemedToolTip fontName(String name) {
        return FontSupport.fontName(this, name);
    }

    @Override
    public String getFontName() {
        return FontSupport.getFontName(this);
    }
}
