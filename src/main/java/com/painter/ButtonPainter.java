package com.painter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import com.CheckBox2;

/**
 * Paints a skin button's box ({@link CheckBox2}): its shape, rounded to its height or square, filled
 * with its background (darker while pressed or selected) and outlined in grey.
 */
public class ButtonPainter {
	public void paint(Graphics g, CheckBox2 button) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		int w = button.getWidth() - 1;
		int h = button.getHeight() - 1;
		Shape box = button.isRounded() ? new RoundRectangle2D.Float(0, 0, w, h, h, h) : new Rectangle2D.Float(0, 0, w, h);
		Color fill = button.getBackground();
		g2.setColor(button.isSelected() || button.getModel().isPressed() ? fill.darker() : fill);
		g2.fill(box);
		g2.setColor(Color.GRAY);
		g2.draw(box);
		g2.dispose();
	}
}
