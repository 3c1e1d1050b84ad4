/*
 * Non-opaque panel whose background is a translucent black rounded rectangle drawn inside its
 * insets, with a settable corner arc size.
 */
package com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class RoundedPanel extends JPanel {

	protected java.awt.Dimension arcSize = new java.awt.Dimension(20, 20);

	public RoundedPanel() {
		super();
		setOpaque(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		int x = this.getInsets().left;
		int y = this.getInsets().top;
		int width = this.getWidth();
		int height = this.getHeight();

		Graphics2D g2 = (Graphics2D)g;

		// Paint a rounded rectangle for the panel background
		g2.setColor(new Color(0, 0, 0, 80));
		int padR = this.getInsets().right;
		int padB = this.getInsets().bottom;
		// Both insets are subtracted: a 100x50 panel with insets of 5 on every side fills 90x40 at
		// (5,5); alpha 80 of 255 keeps what lies beneath visible.
		g2.fillRoundRect(x, y, width - padR - x, height - padB - y , arcSize.width, arcSize.height);
	}

	public java.awt.Dimension getArcSize() {
		return arcSize;
	}

	public void setArcSize(java.awt.Dimension arcSize) {
		this.arcSize = arcSize;
	}
}
