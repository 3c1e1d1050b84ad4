/*
 * Forwards every Swing change event to its owner by calling refresh, without reading the event.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ChangeForwarder implements ChangeListener {
	
	// Fields
	final ActionHandler owner;
	
	// Constructor
	ChangeForwarder(ActionHandler owner) {
		this.owner = owner;
	}
	
	// Methods
	@Override public void stateChanged(ChangeEvent e) {
		this.owner.refresh();
	}
}
