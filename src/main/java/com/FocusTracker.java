package com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusTracker extends FocusAdapter {
	final ActionTarget owner;
	FocusTracker(ActionTarget target) { this.owner = target; }

	@Override
	public void focusGained(FocusEvent e) {
		ActionTarget.getFocusPeer(owner).focusChanged();
		owner.lastFocusTime = System.currentTimeMillis();
		owner.focusLost = false;
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (ActionTarget.getFocusPeer(owner) != null)
			ActionTarget.getFocusPeer(owner).focusChanged();
	}
}
