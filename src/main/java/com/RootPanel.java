/*
 * A borderless, square-cornered panel painted in the shadow colour with a PanelDecorator, carrying
 * a highlighted flag that callers can toggle.
 */
package com;

import support.GuardException;

public class RootPanel extends BasePanel {
    private boolean highlighted = false;

    public RootPanel() {
        // Insets and corner radius are then zeroed so the panel sits flush with no rounding.
        super(false);
        GuardException[] guards = ComponentRegistry.getRegistered();
        setBorderInset(0);
        setCornerRadius(0);
        try {
            setForeground(PanelStyle.shadowColor);
            setDecorator(new PanelDecorator());
            if (GuardException.getLevel() == 0) {
                ComponentRegistry.setRegistered(new GuardException[1]);
            }
        } catch (GuardException e) {
            // wrapException returns its argument, so this rethrows the same exception.
            throw wrapException(e);
        }
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public void setHighlighted(boolean z) {
        this.highlighted = z;
        // Repainting right away lets the paint code show the new highlight state without waiting
        // for another change.
        repaint();
    }

    private static GuardException wrapException(GuardException guardException) {
        return guardException;
    }
}
