package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IndexActionListener implements ActionListener {
    final int index;

    final ActionOwner2 owner;

    IndexActionListener(ActionOwner2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.panel.apply(this.owner.panel.valueAt(this.index));
    }
}
