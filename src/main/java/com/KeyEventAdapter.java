/*
 * Answers every key event by pressing the login dialog's cancel button, whatever key was involved.
 */
package com;

import java.awt.event.KeyEvent;

class KeyEventAdapter implements KeyHandler {
    final LocaleTracker host;
    final LoginDialog panel;

    KeyEventAdapter(LoginDialog panel, LocaleTracker host) {
        this.panel = panel;
        this.host = host;
    }

    @Override
    public void handleKey(KeyEvent e) {
        panel.pressCancelButton();
    }
}
