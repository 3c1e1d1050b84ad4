package com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/** The image gallery's mouse: a press selects the image under it, the wheel steps to the next or previous one. */
class TabStripMouseListener extends MouseAdapter {

	final CarouselView owner;

	TabStripMouseListener(CarouselView owner) {
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		owner.requestFocusInWindow();
		for (int i = 0; i < CarouselView.iconsOf(owner).size(); i++) {
			if (owner.getIconBounds(i).contains(e.getPoint())) {
				owner.setSelectedIndex(i);
				return;
			}
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		int count = CarouselView.iconsOf(owner).size();
		if (count > 0) {
			int index = owner.getSelectedIndex() + e.getWheelRotation();
			owner.setSelectedIndex(Math.max(0, Math.min(count - 1, index)));
		}
	}
}
