/*
 * Runs the stored command through its controller when an action fires, then refreshes the
 * controller if it has asked for it.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener2 implements ActionListener {
    final ActionCommand target;
    final ActionController2 owner;

    DispatchActionListener2(ActionController2 owner0, ActionCommand target0) {
        owner = owner0;
        target = target0;
    }

    /** {@inheritDoc} */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.execute(target);
        // The flag is read after execute, so a command that requests a refresh gets it at once.
        if (owner.refreshRequested) {
            owner.refreshAll();
        }
    }
}
