package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;

/**
 * Paints the background of a panel: a grey and white chequer board, on which transparent parts
 * of an image can be told apart.
 */
public class ColorPanel {

	private static final int CELL = 8;

	public void paint(Graphics2D g, Component component) {
		for (int y = 0; y < component.getHeight(); y += CELL) {
			for (int x = 0; x < component.getWidth(); x += CELL) {
				g.setColor(((x + y) / CELL) % 2 == 0 ? Color.WHITE : Color.LIGHT_GRAY);
				g.fillRect(x, y, CELL, CELL);
			}
		}
	}
}
