/*
 * Forwards every action event to the update method of the panel held by the given context-menu
 * listener, ignoring the event itself.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate3 implements ActionListener {
	
	final ContextMenuListener source;
	
	ActionDelegate3(ContextMenuListener contextMenuHandler) {
		source = contextMenuHandler;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		source.panel.update();
	}
}
