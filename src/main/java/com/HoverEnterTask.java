package com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A step of the rollover highlight's fade-in ({@link HoverHandler}): it grows until it is whole. */
class HoverEnterTask implements ActionListener {
	final HoverHandler owner;

	HoverEnterTask(HoverHandler owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.owner.alpha += 0.075F;
		if (owner.owner.alpha >= 1) {
			owner.owner.alpha = 1;
			owner.owner.fadeTimer.stop();
		}
		ButtonState.refresh(owner.owner);
		if (owner.component.isEnabled()) {
			owner.component.repaint();
		}
	}
}
