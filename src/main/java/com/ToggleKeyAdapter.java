/*
 * Lets either activation key act like a click on the panel: pressing marks it pressed while
 * enabled, and releasing clears the mark and, if enabled, performs the click.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import support.GuardException;

class ToggleKeyAdapter extends KeyAdapter
{
    final EventRegistry panel;
    
    ToggleKeyAdapter(final EventRegistry panel) {
        this.panel = panel;
    }
    
    @Override
    public void keyPressed(final KeyEvent keyEvent) {
        if (this.panel.isEnabled() && (ConfigStore.ACTIVATE_KEY.matches(keyEvent) || ConfigStore.ALTERNATE_ACTIVATE_KEY.matches(keyEvent))) {
            EventRegistry.setPressed(this.panel, true);
            this.panel.repaint();
        }
    }
    
    @Override
    public void keyReleased(final KeyEvent keyEvent) {
        final GuardException[] flags = EventRegistry.getFlags();
        if (ConfigStore.ACTIVATE_KEY.matches(keyEvent) || ConfigStore.ALTERNATE_ACTIVATE_KEY.matches(keyEvent)) {
            // Clears the pressed state even when the panel is disabled, so no pressed state
            // outlives the key.
            EventRegistry.setPressed(this.panel, false);
            if (this.panel.isEnabled()) {
                this.panel.performClick();
                if (flags != null) {
                    return;
                }
            }
            this.panel.repaint();
        }
    }
}
