/*
 * Forwards key-release events to a KeyHandler2, optionally only those a HotkeyData filter matches.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyReleaseRouter extends KeyAdapter {

    final HotkeyData filter;

    final KeyHandler2 handler;

    KeyReleaseRouter(HotkeyData filter, KeyHandler2 handler) {
        this.filter = filter;
        this.handler = handler;
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        // A null filter lets every release through.
        if (filter == null || filter.matches(evt)) {
            handler.handleKey(evt);
        }
    }
}
