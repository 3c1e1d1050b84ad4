package com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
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
	private int edgeWidth;

	public BasePanel2() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public BasePanel2(LayoutManager layout) {
		super(layout);
	}

	public BasePanel2(Component content) {
		super(new BorderLayout());
		add(content);
	}

	public BasePanel2(LayoutManager layout, ColorPanel backdrop) {
		super(layout);
		this.backdrop = backdrop;
	}

	/** A plain edge of this width inside the panel's border, around its content. */
	public void setEdgeWidth(int width) {
		edgeWidth = width;
		revalidate();
	}

	@Override
	public Insets getInsets() {
		Insets insets = super.getInsets();
		return new Insets(insets.top + edgeWidth, insets.left + edgeWidth, insets.bottom + edgeWidth, insets.right + edgeWidth);
	}

	/** Empty space between the panel's edge and its content. */
	public void setContentInsets(Insets insets) {
		setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
	}

	public void setPreferredSize(int width, int height) {
		setPreferredSize(new Dimension(width, height));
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
