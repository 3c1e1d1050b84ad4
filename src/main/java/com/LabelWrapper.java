package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Holds a component at its preferred size plus the extra width and height that the user drags
 * its edges and corners to ({@link ResizeMouseHandler}).
 */
public class LabelWrapper extends JPanel {

	private int resizeEdge = -1;
	private boolean resizing;
	private int lastX = -1;
	private int lastY = -1;
	private int extraWidth;
	private int extraHeight;

	public LabelWrapper(Component content) {
		super(new BorderLayout());
		setOpaque(false);
		add(content);
		ResizeMouseHandler handler = new ResizeMouseHandler(this);
		addMouseListener(handler);
		addMouseMotionListener(handler);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return new Dimension(size.width + extraWidth, size.height + extraHeight);
	}

	static void setResizeEdge(LabelWrapper wrapper, int edge) {
		wrapper.resizeEdge = edge;
	}

	static int getResizeEdge(LabelWrapper wrapper) {
		return wrapper.resizeEdge;
	}

	static void setResizing(LabelWrapper wrapper, boolean resizing) {
		wrapper.resizing = resizing;
	}

	static boolean isResizing(LabelWrapper wrapper) {
		return wrapper.resizing;
	}

	static void setLastX(LabelWrapper wrapper, int x) {
		wrapper.lastX = x;
	}

	static int getLastX(LabelWrapper wrapper) {
		return wrapper.lastX;
	}

	static void setLastY(LabelWrapper wrapper, int y) {
		wrapper.lastY = y;
	}

	static int getLastY(LabelWrapper wrapper) {
		return wrapper.lastY;
	}

	static void addExtraWidth(LabelWrapper wrapper, int width) {
		wrapper.extraWidth += width;
	}

	static void setExtraWidth(LabelWrapper wrapper, int width) {
		wrapper.extraWidth = width;
	}

	static int getExtraWidth(LabelWrapper wrapper) {
		return wrapper.extraWidth;
	}

	static void addExtraHeight(LabelWrapper wrapper, int height) {
		wrapper.extraHeight += height;
	}

	static void setExtraHeight(LabelWrapper wrapper, int height) {
		wrapper.extraHeight = height;
	}

	static int getExtraHeight(LabelWrapper wrapper) {
		return wrapper.extraHeight;
	}
}
