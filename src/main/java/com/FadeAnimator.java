/*
 * Timer action that fades a target in by raising its alpha 0.1 per tick and repainting it.
 */
package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FadeAnimator implements ActionListener {
	final FadeEffect component;

	FadeAnimator(final FadeEffect effect) {
		this.component = effect;
	}


	@Override
	public void actionPerformed(final ActionEvent e) {
		if (this.component.target.alpha < 1.0F) {
			this.component.target.alpha += 0.1F;
		}
		// Caps alpha at 1.0; starting from 0, the tenth tick reaches the cap, so the check below
		// stops the timer.
		this.component.target.alpha = Math.min(this.component.target.alpha, 1.0F);
		this.component.target.repaint();
		if (this.component.target.alpha >= 1.0F) {
			FadeEffect.getTimer(this.component).stop();
		}
	}
}
