/*
 * Draws a 16-by-16 swatch of the owner dialog's current color: a black outer square, a white inner
 * ring and a 12-by-12 fill. Nothing is painted while that color is null, although the icon still
 * reports its full size.
 */
package com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

class ColorSwatchIcon implements Icon
{

	@Override
	public void paintIcon(Component component, Graphics graphics, int x, int y)
	{
		if(Dialog2.colorOf(owner) != null)
		{
			Graphics2D graphics2d = (Graphics2D)graphics;
			graphics2d.setPaint(Color.BLACK);
			// drawRect with width 15 covers 16 pixels, so the frame matches the reported icon size
			// of 16.
			graphics2d.drawRect(x, y, 15, 15);
			graphics2d.setPaint(Color.WHITE);
			graphics2d.drawRect(x + 1, y + 1, 13, 13);
			graphics2d.setPaint(Dialog2.colorOf(owner));
			graphics2d.fillRect(x + 2, y + 2, 12, 12);
		}
	}

	@Override
	public int getIconWidth()
	{
		return 16;
	}

	@Override
	public int getIconHeight()
	{
		return 16;
	}

	final Dialog2 owner;

	ColorSwatchIcon(Dialog2 dialog2)
	{
		super();
		owner = dialog2;
	}
}
