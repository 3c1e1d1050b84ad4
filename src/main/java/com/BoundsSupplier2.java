/*
 * Supplies a popup's bounds: the origin is fixed when constructed, while width and height come
 * from the owner's preferred size on each get() call.
 */
package com;

import java.awt.Dimension;
import java.awt.Rectangle;

class BoundsSupplier2 implements ValueProvider<Rectangle> {

	final int originX;

	final int originY;

	final Popup2 owner;

	BoundsSupplier2(final Popup2 parent, final int x, final int y) {
		owner = parent;

		originX = x;
		originY = y;
	}

	@Override
	public Rectangle get() {
		Dimension size = owner.getPreferredSize();

		return new Rectangle(originX, originY, size.width, size.height);
	}

}
