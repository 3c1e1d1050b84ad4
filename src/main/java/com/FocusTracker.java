/*
 * Focus listener for an ActionTarget5: on gaining focus it notifies the focus peer, records the
 * time and clears the lost flag; on losing focus it notifies the peer only if one exists.
 */
package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusTracker extends FocusAdapter {
	final ActionTarget5 owner;
	FocusTracker(ActionTarget5 target) { this.owner = target; }

	@Override
	public void focusGained(FocusEvent e) {
		ActionTarget5.getFocusPeer(owner).focusChanged();
		owner.lastFocusTime = System.currentTimeMillis();
		owner.focusLost = false;
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (ActionTarget5.getFocusPeer(owner) != null)
			ActionTarget5.getFocusPeer(owner).focusChanged();
	}
}
