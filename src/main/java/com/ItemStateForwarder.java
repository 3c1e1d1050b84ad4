/*
 * Calls the holder's update on every item state change, ignoring the event's details and
 * direction.
 */
package com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemStateForwarder implements ItemListener {

	final StateHolder holder;

	ItemStateForwarder(StateHolder token) {
		holder = token;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		holder.update();
	}
}
