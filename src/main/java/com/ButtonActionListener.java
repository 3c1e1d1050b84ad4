/*
 * Relays every action event to the owner's target by calling activate, ignoring the event's own
 * details.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener implements ActionListener {
    final Document2 owner;

    ButtonActionListener(Document2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.target.activate();
    }
}
