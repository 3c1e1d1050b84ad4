/*
 * Whenever a LayoutController2 that has a shape factory is resized, rebuilds its window shape from
 * the current bounds and shapeStyle.
 */
package com;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeHandler2 extends ComponentAdapter {
	final LayoutController2 owner;
	ResizeHandler2(LayoutController2 e) {
		super();
		this.owner=e;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		if(owner.getShapeFactory()!=null) {
			Rectangle rc=owner.getBounds();
			// The bounds are grown by one pixel in width and height before the shape is built.
			rc.width++;
			rc.height++;
			WindowEffects.setWindowShape(owner,owner.getShapeFactory().createShape(owner.shapeStyle,rc));
		}
	}

}
