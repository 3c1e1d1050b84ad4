package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {

	final FadeAnimator owner;

	ClearButtonListener(final FadeAnimator parent) {
		owner = parent;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		if (owner.selectable.opacity > 0) {
			owner.selectable.opacity -= 0.1f;
		}

		owner.selectable.opacity = Math.max(owner.selectable.opacity, 0.0f);
		owner.selectable.repaint();

		if (owner.selectable.opacity <= 0) {
			FadeAnimator.getTimer(owner).stop();
		}
	}

}
