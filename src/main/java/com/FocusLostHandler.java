/*
 * Focus listener that forwards each focus-lost event to its EditorPanel's onFocusLost;
 * focus-gained events keep FocusAdapter's empty handling.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHandler extends FocusAdapter {
    final EditorPanel owner;

    FocusLostHandler(EditorPanel panel) {
        owner = panel;
    }

    @Override
    public void focusLost(FocusEvent e) {
        owner.onFocusLost();
    }
}
