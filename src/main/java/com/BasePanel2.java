package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel with a minimum size and a painted backdrop. A panel made without a layout stacks its
 * components from top to bottom.
 */
public class BasePanel2 extends JPanel {

	private ColorPanel backdrop;
	private int minWidth;
	private int minHeight;

	public BasePanel2() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public BasePanel2(Component content) {
		super(new BorderLayout());
		add(content);
	}

	public BasePanel2(LayoutManager layout, ColorPanel backdrop) {
		super(layout);
		this.backdrop = backdrop;
	}

	public void setMinWidth(int width) {
		minWidth = width;
	}

	public void setMinHeight(int height) {
		minHeight = height;
	}

	public void setBackdrop(ColorPanel backdrop) {
		this.backdrop = backdrop;
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		return new Dimension(Math.max(size.width, minWidth), Math.max(size.height, minHeight));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (backdrop != null) {
			backdrop.paint((Graphics2D) g, this);
		}
	}
}
