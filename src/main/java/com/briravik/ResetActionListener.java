/*
 * Marks field 0 as the panel's active field, then hands the event to the panel's color listeners
 * through onSelect.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener implements ActionListener {

    final ColorChooserPanel owner;

    ResetActionListener(ColorChooserPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Set before dispatch so listeners already see the new active field.
        ColorChooserPanel.setActiveFieldValue(this.owner, 0);
        ColorChooserPanel.dispatchCommitted(this.owner, event);
    }
}
