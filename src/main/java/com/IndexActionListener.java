/*
 * Action listener bound to a fixed item index; on each action it looks up that item in the owner's
 * panel and activates it.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexActionListener implements ActionListener {
    final int index;

    final ContextMenuListener owner;

    IndexActionListener(ContextMenuListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.panel.activateItem(this.owner.panel.getItem(this.index));
    }
}
