/*
 * Turns any key event into a call to the target's perform(); the KeyEvent itself, including which
 * key was pressed, is ignored.
 */
package com;

import java.awt.event.KeyEvent;

class ForwardingKeyListener implements KeyHandler {
    final ActionHandler target;

    ForwardingKeyListener(ActionHandler target) {
        super();
        this.target = target;
    }

    @Override
    public void handleKey(KeyEvent e) {
        target.perform();
    }
}
