/*
 * Closes the given dialog when Escape is pressed and stops there; any other key goes on to
 * KeyAdapter's default handling.
 */
package com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EscapeKeyListener extends KeyAdapter {
    final Document2 dialog;
    final SearchFieldPanel this0;

    EscapeKeyListener(SearchFieldPanel ep, Document2 dialog) {
        this0 = ep;
        this.dialog = dialog;
    }

    @Override
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode()==KeyEvent.VK_ESCAPE) {
            this.dialog.dismiss();
            return;
        }

        super.keyPressed(event);
    }
}
