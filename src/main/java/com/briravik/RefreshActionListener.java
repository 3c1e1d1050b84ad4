/*
 * Handles a reset action: sets the panel's active field to 1, applies the panel's current color to
 * it again, then notifies color listeners through dispatchReset.
 */
package com.briravik;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
	final ColorChooserPanel panel;

	RefreshActionListener(ColorChooserPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ev) {
		ColorChooserPanel.setActiveFieldValue(this.panel, 1);
		this.panel.setColor(this.panel.getColor());
		ColorChooserPanel.dispatchReset(this.panel, ev);
	}
}
