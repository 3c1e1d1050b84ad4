/*
 * Responds to every action event by fetching the status window from MainWindow2 and activating it;
 * the event's contents are not read.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.MainWindow2;

class CommandListener implements ActionListener {
    final ActionTarget owner;

    CommandListener(ActionTarget owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        MainWindow2.showStatusWindow().activate();
    }
}
