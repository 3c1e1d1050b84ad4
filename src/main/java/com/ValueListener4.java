package com;

import java.awt.event.KeyEvent;

/** Moves the focus of a list of items ({@link ListPanel}) to the next item, from the last to the first. */
class ValueListener4 implements KeyHandler {
    final ListPanel owner;

    ValueListener4(ListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void handleKey(KeyEvent e) {
        if (ListPanel.readExpandable(owner) && KeyBindings.ORIENTATION.matches(e)
                || ListPanel.readMirrored(owner) && KeyBindings.ORIENTATION_ALTERNATE.matches(e)) {
            int i = owner.getSelectedIndex();
            owner.focusItem(i < owner.getItemCount() - 1 ? i + 1 : 0);
        }
    }
}
