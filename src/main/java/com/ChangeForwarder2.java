/*
 * Property change listener that calls refresh on its BorderedUi for every event, whatever property
 * changed.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ChangeForwarder2 implements PropertyChangeListener {
	final BorderedUi target;
	ChangeForwarder2(BorderedUi t) { this.target = t; }
	@Override
	public void propertyChange(PropertyChangeEvent e) { target.refresh(); }
}
