/*
 * Action listener that sets the slider's value to 1 on every action, ignoring the event.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ValueSetAction implements ActionListener {
	final ValueSlider model;
	final ImageEditorPanel owner;

	ValueSetAction(final ImageEditorPanel owner, final ValueSlider model) {
		this.owner = owner;
		this.model = model;
	}


	@Override
	public void actionPerformed(final ActionEvent e) {
		this.model.setValue(1);
	}
}
