package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener implements ActionListener {

	final LayoutConfig owner;

	ToolbarActionListener(final LayoutConfig parent) {
		owner = parent;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		boolean ignore = LayoutConfig.loadStrings() == null;

		if (owner.progress < 1) {
			owner.progress = Math.min(1, owner.progress + owner.stepSize);
			owner.revalidate();

			if (ignore) return;
		}

		owner.progress = 1;
		owner.completeProgress();
		owner.timer.stop();
	}

}
