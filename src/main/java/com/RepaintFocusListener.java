/*
 * Repaints the component behind a BorderedUi on both focus gain and loss, so anything painted from
 * focus state is redrawn.
 */
package com;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class RepaintFocusListener implements FocusListener {
    final BorderedUi owner;

    RepaintFocusListener(final BorderedUi owner) {
        this.owner = owner;
    }

    @Override
    public void focusLost(final FocusEvent e) {
        BorderedUi.componentOf(this.owner).repaint();
    }

    @Override
    public void focusGained(final FocusEvent e) {
        BorderedUi.componentOf(this.owner).repaint();
    }
}
