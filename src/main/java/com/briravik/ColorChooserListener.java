/*
 * Copies the panel's color into the owner's selection model whenever the panel reports a change.
 */
package com.briravik;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ColorChooserListener implements ChangeListener {

    final ColorChooserUI owner;

    ColorChooserListener(ColorChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        // The owner's updating flag stops recursion if the model's own change notification leads
        // back here.
        if (!ColorChooserUI.isUpdatingOf(this.owner)) {
            ColorChooserUI.setUpdatingOf(this.owner, true);
            ColorChooserUI.selectionModelOf(this.owner).setSelectedColor(ColorChooserUI.panelOf(this.owner).getColor());
            // Cleared afterwards so later panel changes are copied again.
            ColorChooserUI.setUpdatingOf(this.owner, false);
        }
    }
}
