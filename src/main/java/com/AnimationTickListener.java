package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Moves the shimmer's bars on a step a tick and repaints it. */
class AnimationTickListener implements ActionListener {
	final ShimmerOverlay owner;

	AnimationTickListener(ShimmerOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ShimmerOverlay.addOffset(owner, 1);
		owner.repaint();
	}
}
