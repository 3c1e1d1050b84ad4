/*
 * Action listener that steps the owning DateModel back by one, through moveBy(-1), each time it
 * fires.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionCallback implements ActionListener {
    final DateModel owner;

    ActionCallback(DateModel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.moveBy(-1);
    }

}
