package com.briravik;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import javax.swing.JComponent;

/** The palette's square: its saturation and brightness picture, with a ring at the chosen colour. */
class CanvasPanel extends JComponent {
	final ColorPicker picker;

	CanvasPanel(ColorPicker picker) {
		this.picker = picker;
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.drawImage(ColorPicker.getBuffer(picker), 2, 2, null);
		Point marker = ColorPicker.getMarker(picker);
		Color color = picker.getColor();
		g.setColor(new ColorComponents(color).getBrightness() > 0.5f ? Color.BLACK : Color.WHITE);
		g.drawOval(marker.x - 4, marker.y - 4, 8, 8);
	}
}
