/*
 * On each action, turns focus off for the weakly held component, but only while it is still
 * reachable and its window is active; a collected component or missing window makes the event do
 * nothing.
 */
package com;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.ref.WeakReference;

class WeakActivationListener implements ActionListener {
	
	// Fields
	final WeakReference reference;
	
	// Constructor
	WeakActivationListener(WeakReference reference) {
		this.reference = reference;
	}
	
	// Methods
	@Override
	public void actionPerformed(ActionEvent e) {
		Component comp = (Component) this.reference.get();
		if (comp != null) {
			Window window = InputModifiers.windowOf(comp);
			if (window != null && window.isActive()) {
				FocusUtil.setFocusEnabled(comp, false);
			}
		}
	}
}
