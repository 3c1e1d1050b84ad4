package com;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/** Writes the bound scroll bar's value into the settings when it moves. */
class ScrollAdjustmentListener implements AdjustmentListener {

	final ScrollBarBinding target;

	ScrollAdjustmentListener(ScrollBarBinding target) {
		this.target = target;
	}

	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		target.syncNow();
	}
}
