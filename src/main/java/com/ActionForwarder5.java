/*
 * Action listener that calls navigate(1) on its DateModel each time an action fires, whatever the
 * event.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder5 implements ActionListener {

    final DateModel target;

    ActionForwarder5(DateModel target) {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e) {
        target.navigate(1);
    }
}
