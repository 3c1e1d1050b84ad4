/*
 * Stops the Callback4 whenever the observed model fires a change event, whatever the event holds.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TargetChangeListener implements ChangeListener {
	final Callback4 callback;
	final ContainerHolder holder;

	TargetChangeListener(ContainerHolder ch, Callback4 eval) {
		this.holder = ch;
		this.callback = eval;
	}

	@Override
	public void stateChanged(ChangeEvent ce) {
		this.callback.stop();
	}
}
