/*
 * Adapts the registry to an action listener: every action event, whatever its source or command,
 * calls target.performAction().
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder3 implements ActionListener {
    final EventRegistry target;

    ActionForwarder3(EventRegistry target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.target.performAction();
    }
}
