/*
 * Fades a component out on each timer tick by lowering its alpha 0.1, repainting it and stopping
 * the animator's timer once alpha reaches zero.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearButtonListener implements ActionListener {

	final FadeAnimator4 owner;

	ClearButtonListener(final FadeAnimator4 parent) {
		owner = parent;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		if (owner.selectable.alpha > 0) {
			owner.selectable.alpha -= 0.1f;
		}

		// Subtraction can undershoot, e.g. 0.05 - 0.1 = -0.05, so alpha is clamped to 0 before
		// repaint and the stop test.
		owner.selectable.alpha = Math.max(owner.selectable.alpha, 0.0f);
		owner.selectable.repaint();

		if (owner.selectable.alpha <= 0) {
			FadeAnimator4.getTimer(owner).stop();
		}
	}

}
