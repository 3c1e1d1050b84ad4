/*
 * Forwards every action event it receives to the editor panel's performAction method.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder4 implements ActionListener {
	final EditorPanel panel;

	ActionForwarder4(EditorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.performAction();
	}

}
