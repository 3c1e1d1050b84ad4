/*
 * Computes popup bounds as offsets from the owner's origin. The popup stays left-aligned when it
 * fits or when more room lies to the right, and is placed below the owner under the same rule
 * vertically. Otherwise it is right-aligned or placed above. Example: window width 800, owner x
 * 700 and width 50, popup width 200 fails both tests, giving x = 50 - 200 = -150.
 */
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
		// Owner bounds in window coordinates are needed so they can be compared with the window
		// size.
		Rectangle ownerBounds = MouseUtils.boundsInWindow(owner);
		Dimension size = InputModifiers.windowOf(owner).getSize();
		Dimension required = popup.getPreferredSize();
		Point location = new Point();
		// set x of popup
		if (ownerBounds.x + required.width < size.width
				|| size.width - ownerBounds.x - required.width > ownerBounds.x) {
			// align left
			location.x = 0;
		} else {
			// align right
			location.x = ownerBounds.width - required.width;
		}
		// set y of popup
		if (ownerBounds.y + ownerBounds.height + required.height < size.height
				|| size.height - ownerBounds.y - ownerBounds.height - required.height > ownerBounds.y) {
			// place below the owner
			location.y = ownerBounds.height;
		} else {
			// place above the owner
			location.y = -required.height;
		}
		// The location is combined with the popup's preferred size, which is queried a second time
		// here.
		result = new Rectangle(location, popup.getPreferredSize());
		return result;
	}
}
