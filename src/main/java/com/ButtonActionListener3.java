/*
 * Dismisses the given dialog host whenever an action fires, whatever the event's source or
 * command.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener3 implements ActionListener {

	final DialogHost host;

	ButtonActionListener3(DialogHost dialogHost) {
		host = dialogHost;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		host.dismiss();
	}

}
