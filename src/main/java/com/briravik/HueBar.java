package com.briravik;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import javax.swing.JComponent;

/** The hue slider's bar: every hue from top to bottom, inside a two-pixel frame. */
class HueBar extends JComponent {
	final HueSlider slider;

	HueBar(HueSlider slider) {
		this.slider = slider;
		setPreferredSize(new Dimension(20, 260));
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(java.awt.Color.GRAY);
		g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		g2.setPaint(HueSlider.fadePaintOf(slider));
		g2.fillRect(2, 2, getWidth() - 4, getHeight() - 4);
	}
}
