package com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * A panel with a minimum size and a painted backdrop. A panel made without a layout stacks its
 * components from top to bottom.
 */
public class BasePanel2 extends JPanel {

	private ColorPanel backdrop;
	private int minWidth;
	private int minHeight;
	private int edgeWidth;
	private boolean decorated;
	private final boolean[] sides = {true, true, true, true};
	private int spacing;
	private int cornerRadius;
	private ThemePanel theme;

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

	/** A panel with a line around it when decorated, and a flow layout. */
	public BasePanel2(boolean decorated) {
		setDecorated(decorated);
	}

	public BasePanel2(boolean decorated, Component content) {
		this(content);
		setDecorated(decorated);
	}

	/** A panel with a flow layout, named by its style. */
	public BasePanel2(String styleName) {
		setName(styleName);
	}

	public BasePanel2(String styleName, LayoutManager layout) {
		super(layout);
		setName(styleName);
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

	public void setDecorated(boolean decorated) {
		this.decorated = decorated;
		updateBorder();
	}

	/** The sides on which the decoration's line is drawn. */
	public void setMargin(boolean top, boolean left, boolean bottom, boolean right) {
		sides[0] = top;
		sides[1] = left;
		sides[2] = bottom;
		sides[3] = right;
		updateBorder();
	}

	/** Rounds the decoration's line on every side when the radius is above zero. */
	public void setCornerRadius(int radius) {
		cornerRadius = radius;
		updateBorder();
	}

	/** Empty space of this width inside the decoration, around the content. */
	public BasePanel2 align(int spacing) {
		this.spacing = spacing;
		updateBorder();
		return this;
	}

	private void updateBorder() {
		Border space = BorderFactory.createEmptyBorder(spacing, spacing, spacing, spacing);
		Border line = cornerRadius > 0 ? new LineBorder(Color.GRAY, 1, true)
				: BorderFactory.createMatteBorder(sides[0] ? 1 : 0, sides[1] ? 1 : 0, sides[2] ? 1 : 0, sides[3] ? 1 : 0, Color.GRAY);
		setBorder(!decorated ? space : BorderFactory.createCompoundBorder(line, space));
	}

	public void setTheme(ThemePanel theme) {
		this.theme = theme;
		repaint();
	}

	public ThemePanel getTheme() {
		return theme;
	}

	/** Empty space inside the panel's edges, in pixels. */
	public void setPadding(int top, int left, int bottom, int right) {
		setContentInsets(new Insets(top, left, bottom, right));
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
