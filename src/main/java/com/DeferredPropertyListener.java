/*
 * Reacts to any property change by queuing an OwnerTask built from this listener on the Swing
 * event thread, so that work runs after the current event.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

class DeferredPropertyListener implements PropertyChangeListener {
	final SplitPanel panel;

	DeferredPropertyListener(SplitPanel sp) {
		this.panel = sp;
	}

	@Override
	public void propertyChange(PropertyChangeEvent pce) {
		SwingUtilities.invokeLater(new OwnerTask(this));
	}
}
