package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;

/** Paints the background of a panel in one colour. */
public class ColorSwatch2 extends ColorPanel {

	private final Color color;

	public ColorSwatch2(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	@Override
	public void paint(Graphics2D g, Component component) {
		g.setColor(color);
		g.fillRect(0, 0, component.getWidth(), component.getHeight());
	}
}
