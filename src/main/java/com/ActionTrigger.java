/*
 * Action listener that asks the owning context menu listener's panel to execute the stored label
 * model with the fixed argument 1.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTrigger implements ActionListener {
	final ContextMenuListener owner;
	final LabelModel button;

	ActionTrigger(final ContextMenuListener owner, final LabelModel button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		this.owner.panel.execute(this.button, 1);
	}
}
