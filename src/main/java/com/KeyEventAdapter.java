package com;

import java.awt.event.KeyEvent;

class KeyEventAdapter implements KeyHandler {
    final CredentialAuthenticator host;
    final LoginDialog panel;

    KeyEventAdapter(LoginDialog panel, CredentialAuthenticator host) {
        this.panel = panel;
        this.host = host;
    }

    @Override
    public void handleKey(KeyEvent e) {
        panel.confirm();
    }
}
