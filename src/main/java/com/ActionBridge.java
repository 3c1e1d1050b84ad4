/*
 * Forwards each action event to the owner's panel, passing the bound label model and the fixed
 * code 3 to execute.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionBridge implements ActionListener {
    final LabelModel component;
    final ContextMenuListener owner;

    ActionBridge(ContextMenuListener owner, LabelModel component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.panel.execute(component, 3);
    }
}
