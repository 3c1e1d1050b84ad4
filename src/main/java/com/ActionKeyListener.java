package com;

import java.awt.event.KeyEvent;

class ActionKeyListener implements KeyHandler
{
    final LoginDialog dialog;
    final CredentialAuthenticator authenticator;
    
    ActionKeyListener(final LoginDialog dialog, final CredentialAuthenticator authenticator) {
        this.dialog = dialog;
        this.authenticator = authenticator;
    }
    
    @Override
    public void onKey(final KeyEvent keyEvent) {
        this.dialog.handleKeyAction();
    }
}
