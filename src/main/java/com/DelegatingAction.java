/*
 * Swing action with a display name that forwards each firing to its ActionTarget's perform method.
 */
package com;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DelegatingAction extends AbstractAction {
	final ActionTarget target;

	DelegatingAction(ActionTarget target, String name) {
		super(name);

		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.target.perform();
	}
}
