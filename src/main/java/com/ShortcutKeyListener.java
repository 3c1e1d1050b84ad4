/*
 * Runs the search action when a pressed key matches the shortcut bound to the keyF command; typed
 * and released keys are ignored.
 */
package com;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.KeyStroke;

import unnamed.KeyBinding;
import unnamed.Language;
import unnamed.ShortcutKeys;

class ShortcutKeyListener implements KeyListener {
    final SearchFieldPanel owner;
    final Document2 action;

    ShortcutKeyListener(SearchFieldPanel owner, Document2 action) {
        this.owner = owner;
        this.action = action;
    }

    public void keyTyped(KeyEvent e) {}

    public void keyReleased(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        KeyStroke key = KeyStroke.getKeyStrokeForEvent(e);
        // A stroke with no configured binding gives null and triggers nothing.
        KeyBinding ks = ShortcutKeys.findByStroke(key);
        if (ks != null && ks.getCommandId() == Language.keyF) {
            action.search();
        }
    }
}
