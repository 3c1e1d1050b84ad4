/*
 * Copies the toggle's selected state into the model, then refreshes the view.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener3 implements ActionListener {
    final ViewController owner;

    ToggleActionListener3(ViewController owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        this.owner.model.setSelected(this.owner.toggle.isSelected());
        // Runs after the model update, so the refreshed view reflects the new selection.
        this.owner.refreshView();
    }
}
