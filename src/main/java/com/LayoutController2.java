package com;

import java.awt.Window;

import javax.swing.JWindow;

/**
 * A window of the skin that takes the outline its shape factory makes whenever it is resized
 * ({@link ResizeHandler2}), which calls it {@code LayoutController} (the build's class of that name
 * is the movable panels' controller).
 */
public class LayoutController2 extends JWindow {
	private static final long serialVersionUID = 1L;
	Style shapeStyle = Style.bordered;
	private ShapeFactory shapeFactory = new ShapeFactory();

	public LayoutController2(Window owner) {
		super(owner);
		addComponentListener(new ResizeHandler2(this));
	}

	public ShapeFactory getShapeFactory() {
		return shapeFactory;
	}

	/** None leaves the window square. */
	public void setShapeFactory(ShapeFactory shapeFactory) {
		this.shapeFactory = shapeFactory;
	}
}
