/*
 * Copies the check box selection into the owner's model on each action, then refreshes the owner
 * so the view matches.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxSyncListener implements ActionListener {
    final ViewController owner;

    CheckBoxSyncListener(ViewController controlPanel) {
        owner = controlPanel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        owner.model.setChecked(owner.checkBox.isSelected());
        owner.refresh();
    }
}
