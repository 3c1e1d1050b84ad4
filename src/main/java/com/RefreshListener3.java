/*
 * Refreshes the Presenter on every property change it receives, whatever property or values the
 * event carries.
 */
package com;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RefreshListener3 implements PropertyChangeListener {
	final Presenter presenter;

	RefreshListener3(Presenter react) {
		this.presenter = react;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		this.presenter.refresh();
	}
}
