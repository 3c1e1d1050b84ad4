/*
 * Commits the panel's swatch color as its current color, then passes the action event on to the
 * panel's color listeners.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener implements ActionListener {

    final ColorChooserPanel owner;

    ApplyActionListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // setColor also refreshes the panel's views and fires its change event before any listener
        // runs.
        this.owner.setColor(this.owner.getSelectedColor());
        ColorChooserPanel.dispatchPreview(this.owner, event);
    }
}
