/*
 * Key-release handler for an in-place list editor. The cancel binding discards the edit and the
 * commit binding stops it, and each returns focus to the list. Both paths detach focusListener
 * from the editor before anything else.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;

import support.GuardException;

class ListKeyReleaseHandler extends KeyAdapter {
    final ListItemEditor owner;
    final FocusAdapter focusListener;
    final JList list;

    ListKeyReleaseHandler(ListItemEditor owner, FocusAdapter focusAdapter, JList list) {
        this.owner = owner;
        this.focusListener = focusAdapter;
        this.list = list;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        GuardException[] state = ListItemEditor.getStateArray();
        if (KeyBindings.CANCEL_EDIT.matches(keyEvent)) {
            // Detached before focus moves back to the list, so the editor losing focus does not
            // also reach focusListener.
            this.owner.editor.removeFocusListener(this.focusListener);
            this.owner.cancelEditing(this.list);
            this.list.requestFocusInWindow();
            if (state == null) {
                return;
            }
        }
        if (KeyBindings.COMMIT_EDIT.matches(keyEvent)) {
            this.owner.editor.removeFocusListener(this.focusListener);
            this.owner.stopEditing(this.list);
            this.list.requestFocusInWindow();
        }
    }
}
