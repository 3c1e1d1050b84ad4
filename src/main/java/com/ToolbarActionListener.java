/*
 * Advances the owner's progress by stepSize on each timer tick, capped at 1, and finishes by
 * forcing 1, calling completeProgress and stopping the timer.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {

	final LayoutConfig2 owner;

	ToolbarActionListener(final LayoutConfig2 parent) {
		owner = parent;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		boolean ignore = LayoutConfig2.loadStrings() == null;

		if (owner.progress < 1) {
			// Example: progress 0.9 with step 0.25 gives min(1, 1.15) = 1. The next tick skips
			// this branch and completes.
			owner.progress = Math.min(1, owner.progress + owner.stepSize);
			owner.revalidate();

			// When loadStrings() returns null, the tick ends after the step; otherwise the code
			// falls through to completion in the same tick.
			if (ignore) return;
		}

		owner.progress = 1;
		owner.completeProgress();
		owner.timer.stop();
	}

}
