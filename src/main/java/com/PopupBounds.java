package com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

class PopupBounds implements ValueProvider<Rectangle> {
	final Component owner;
	final Popup2 popup;

	PopupBounds(Popup2 popup, Component owner) {
		this.popup = popup;
		this.owner = owner;
	}

	@Override
	public Rectangle get() {
		Rectangle result;
		Rectangle inventar = MouseUtils.boundsInWindow(owner);
		Dimension size = InputModifiers.windowOf(owner).getSize();
		Dimension required = popup.getPreferredSize();
		Point location = new Point();
		// set x of popup
		if (inventar.x + required.width < size.width
				|| size.width - inventar.x - required.width > inventar.x) {
			// align left
			location.x = 0;
		} else {
			// align right
			location.x = inventar.width - required.width;
		}
		// set y of popup
		if (inventar.y + inventar.height + required.height < size.height
				|| size.height - inventar.y - inventar.height - required.height > inventar.y) {
			// place below the owner
			location.y = inventar.height;
		} else {
			// place above the owner
			location.y = -required.height;
		}
		result = new Rectangle(location, popup.getPreferredSize());
		return result;
	}
}
