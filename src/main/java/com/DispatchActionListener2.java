package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener2 implements ActionListener {
    final ActionCommand target;
    final ActionController owner;

    DispatchActionListener2(ActionController owner0, ActionCommand target0) {
        owner = owner0;
        target = target0;
    }

    /** {@inheritDoc} */
    @Override
    public void actionPerformed(ActionEvent e) {
        owner.execute(target);
        if (owner.refreshRequested) {
            owner.refreshAll();
        }
    }
}
