/*
 * Change listener that makes the bound target synchronize at once on every change event it
 * receives.
 */
package com;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TargetRefresher implements ChangeListener {
	final ChangeListenerBinding target;

	TargetRefresher(final ChangeListenerBinding target) {
		this.target = target;
	}

	@Override
	public void stateChanged(final ChangeEvent event) {
		this.target.syncNow();
	}
}
