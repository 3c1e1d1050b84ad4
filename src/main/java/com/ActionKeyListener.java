/*
 * Forwards every key event it handles to the login dialog's OK button, whatever key was pressed.
 */
package com;

import java.awt.event.KeyEvent;

class ActionKeyListener implements KeyHandler
{
    final LoginDialog dialog;
    final LocaleTracker authenticator;
    
    ActionKeyListener(final LoginDialog dialog, final LocaleTracker authenticator) {
        this.dialog = dialog;
        this.authenticator = authenticator;
    }
    
    @Override
    public void handleKey(final KeyEvent keyEvent) {
        this.dialog.pressOkButton();
    }
}
