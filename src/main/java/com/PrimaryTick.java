package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Fades the shimmer in: raises its opacity a step a tick, and stops its timer once it is opaque. */
class PrimaryTick implements ActionListener {
	final ShimmerOverlay owner;

	PrimaryTick(ShimmerOverlay owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (ShimmerOverlay.readAlpha(owner) < 255) {
			ShimmerOverlay.writeAlpha(owner, Math.min(255, ShimmerOverlay.readAlpha(owner) + 8));
		} else {
			ShimmerOverlay.readPrimaryTimer(owner).stop();
		}
	}
}
