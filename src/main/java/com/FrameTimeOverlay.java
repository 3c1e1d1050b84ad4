/*
 * Painting helpers for timing and layout. resetFrameTime restarts a StopWatch, and the
 * drawFrameTime methods paint the elapsed milliseconds as white text on a black box in the
 * top-right corner of the current clip; all of these act only while Rules.initialized is set. Call
 * resetFrameTime before painting and drawFrameTime afterwards, so the shown time covers the work
 * in between. The border methods run without that check and outline a component together with its
 * inset area.
 */
package com;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;

public final class FrameTimeOverlay
{
	public static void resetFrameTime()
	{
		if (Rules.initialized) {
			StopWatch.resetNanos();
		}
	}

	public static void drawFrameTime(Graphics g)
	{
		if (Rules.initialized) {
			paintFrameTimeText((Graphics2D) g);
		}
	}

	public static void drawFrameTime(Graphics2D g2d)
	{
		if (Rules.initialized) {
			paintFrameTimeText(g2d);
		}
	}

	private static void paintFrameTimeText(final Graphics2D g2d)
	{
		// Nanoseconds divided by 1E06 give milliseconds, so 2,500,000 ns becomes 2.5 before it is
		// formatted.
		double timeMsec = StopWatch.elapsedNanos() / 1E06F;
		String timeStr = "" + UiDefaults.numberFormat.format(timeMsec);

		// Uses the clip rather than the component's size, so the label sits at the right edge of
		// whatever area is being repainted.
		final Rectangle bounds = g2d.getClip().getBounds();

		final Font oldFont = g2d.getFont();
		g2d.setFont(UiDefaults.labelFont);

		// Font and rendering hints are saved here and restored at the end, so the caller's
		// Graphics state is left as it was.
		final Object oldAntialiasing = AlphaPainter.saveHints(g2d);

		FontMetrics metrics = g2d.getFontMetrics();
		// Adds two pixels of padding on each side of the text.
		final int width = metrics.stringWidth(timeStr) + 4;
		final int height = metrics.getHeight();

		g2d.setPaint(Color.BLACK);
		g2d.fillRect(
				bounds.x + bounds.width - width,
				bounds.y,
				width,
				height);

		g2d.setPaint(Color.WHITE);
		// The baseline is the box height minus the descent, so descenders stay inside the black
		// box.
		g2d.drawString(timeStr,
				bounds.x + bounds.width - width + 2,
				bounds.y + height - metrics.getDescent());

		AlphaPainter.restoreHints(g2d, oldAntialiasing);
		g2d.setFont(oldFont);
	}

	public static void paintComponentBorder(final Graphics g, final JComponent c)
	{
		paintComponentBorder(g, c, Color.RED);
	}

	public static void paintComponentBorder(final Graphics g,
			final JComponent c,
			final Color color)
	{
		final Insets insets = c.getInsets();

		g.setColor(color);

		// Width and height are reduced by one because drawRect covers one extra pixel; for a
		// component 100 wide with 5-pixel left and right insets, the inner rectangle starts at x=5
		// and is 89 wide.
		g.drawRect(0, 0,
				c.getWidth() - 1,
				c.getHeight() - 1);

		g.drawRect(insets.left, insets.top,
				c.getWidth() - insets.left - insets.right - 1,
				c.getHeight() - insets.top - insets.bottom - 1);
	}
}
