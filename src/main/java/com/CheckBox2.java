package com;

import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

import com.painter.ButtonPainter;

/**
 * The base of the skin's toggle buttons ({@link RoundedButton}), which calls it {@code CheckBox}
 * (the build's class of that name is the tool bar's button): its painter draws its box, rounded or
 * square, under its text and icon.
 */
public class CheckBox2 extends JToggleButton {
	private static final long serialVersionUID = 1L;
	private int style;
	private ButtonPainter painter;
	private boolean rounded;

	public CheckBox2() {
	}

	public CheckBox2(Icon icon) {
		super(icon);
	}

	public CheckBox2(String text) {
		super(text);
	}

	public CheckBox2(Action action) {
		super(action);
	}

	public CheckBox2(String text, Icon icon) {
		super(text, icon);
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
		repaint();
	}

	/** The painter draws the button's box and its outline; the look's own background and border are left out. */
	public void setPainter(ButtonPainter painter) {
		this.painter = painter;
		setContentAreaFilled(painter == null);
		setOpaque(painter == null);
		setBorderPainted(painter == null);
		repaint();
	}

	public void setRounded(boolean rounded) {
		this.rounded = rounded;
		repaint();
	}

	public boolean isRounded() {
		return rounded;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (painter != null) {
			painter.paint(g, this);
		}
		super.paintComponent(g);
	}
}
