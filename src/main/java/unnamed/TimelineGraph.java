/*
 * Label that draws PeerStatus samples as vertical bars, with the newest at the right edge and
 * older ones to its left. Each bar is scaled between the smallest limit among connected samples
 * and the largest limit. Three dashed guide lines are labelled with the max, the midpoint and the
 * min. setData stores the series and samples and requests a repaint. paintComponent draws through
 * an OffscreenPainter when Config4.bufferedPaint is set, and calls paintGraph directly otherwise.
 * The HistoryPanel counter, which the constructor sets, decides whether the drawing loops run
 * fully or stop after one sample.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;

import support.GuardException;

public class TimelineGraph extends JLabel implements Painter
{
	private static final long serialVersionUID = -6379383194147665753L;

	String title;
	DataSource series;
	ArrayList<PeerStatus> samples;
	int mode;
	Stroke dashedStroke;
	Stroke plainStroke;
	int columnWidth = 2;
	Stroke lineStroke;

	GradientPaint background = new GradientPaint(0, 0, new Color(205, 245, 245, 0), 0, getHeight(), new Color(225, 255, 250, 70));

	int topMargin;
	int rightMargin;
	int bottomMargin;

	Color gridColor;
	Color fillColor;
	Color accentColor;
	Color peakColor;

	BufferedImage buffer = null;

	TimelineGraph()
	{
		int flag = HistoryPanel.computeFlag();

		// Dash pattern of 1 px drawn and 3 px skipped, used for the guide lines.
		dashedStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 1f, 3f }, 0);
		plainStroke = new BasicStroke();
		painter = new OffscreenPainter(this, this);
		topMargin = 17;
		rightMargin = 30;
		bottomMargin = 15;
		gridColor = new Color(150, 150, 150, 150);
		fillColor = new Color(240, 240, 240);
		// Stroke about 2 px wide, matching the 2 px column step, used for the bars.
		lineStroke = new BasicStroke(2.001f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0.0f, new float[] { 1f, 0f }, 0);
		accentColor = new Color(20, 100, 20, 90);
		peakColor = new Color(60, 130, 210, 80);
		setOpaque(false);

		new Cursor(Cursor.HAND_CURSOR);

		// Sets the counter to the flag read at the start plus one: a counter of 0 gives
		// computeFlag 49, so the counter becomes 50, and a nonzero counter gives 0 + 1 = 1.
		if (GuardException.getCounter() == 0)
		{
			flag++;
			HistoryPanel.setCounter(flag);
		}
	}
	public void setData(DataSource series, String text, ArrayList<PeerStatus> samples, int mode)
	{
		this.title = text;
		this.series = series;
		this.samples = samples;
		this.mode = mode;
		this.repaint();
	}

	OffscreenPainter painter;

	public void paintComponent(Graphics g)
	{
		int counter = HistoryPanel.getCounter();

		// In buffered mode the method returns after the offscreen paint while the counter is zero.
		// With a nonzero counter, the graph is drawn directly as well.
		if (Config4.bufferedPaint)
		{
			painter.paintTo(g);
			if (counter == 0)
			{
				return;
			}
		}

		paintGraph(g);
	}

	@Override
	public void paintGraph(Graphics graphics)
	{
		int flag = HistoryPanel.computeFlag();

		Color transparent = new Color(255, 0, 0, 0);

		Graphics2D graphics2D = ((Graphics2D) graphics);
		graphics2D.setColor(fillColor);
		graphics2D.setPaint(background);


		if (series == null)
		{
			return;
		}

		// min starts at 500, so it only drops when a connected sample's limit is below 500. Mode 0
		// starts both bounds at 0. With mode 1 and connected limits of 120 and 300, max is 300,
		// min is 120 and range is 180.
		long max = 0;
		long min = 500;

		if (mode == 0)
			min = max = 0;

		// ArrayList.clone makes a shallow copy, so the list read while painting keeps its size
		// even if samples changes in the meantime.
		ArrayList<PeerStatus> clone = (ArrayList<PeerStatus>) samples.clone();

		int counter = 0;

		for (int n = 0; n < clone.size(); n++)
		{
			if (n > (getWidth() - rightMargin) / (columnWidth))
			{
			}

			PeerStatus record = clone.get(clone.size() - n - 1);
			if (record.getLimit() > max)
				max = record.getLimit();

			if ((record.isConnected()) && (record.getLimit() < min))
				min = record.getLimit();


			counter++;

			// With a nonzero flag the scan stops once more samples than columns have been read.
			// For width 230, margin 30 and step 2 that is 100 columns, so it stops after 101
			// samples. With flag 0 it stops after the first sample.
			if (counter > (getWidth() - rightMargin) / (columnWidth))
				if (flag != 0)
					break;

			if (flag == 0)
				break;
		}

		final long min1 = min;
		final long max1 = max;
		long range = max - min1;

		int _x = 0;
		int n = clone.size() - 1;
		getWidth();

		graphics2D.setStroke(lineStroke);
		while ((n > -1) && (n <= clone.size() - 1))
		{
			PeerStatus record = clone.get(n);

			int value = 0;
			// The newest sample is drawn at width - 2, and each older one 2 px further left: for
			// width 230, that is 228, then 226.
			int x = getWidth() - (_x * columnWidth) - 2;
			int height = (int) (record.getLimit() - min1);

			if (height < 0)
				height = 0;

			// For a limit of 210 with min 120 and range 180: height is 90 and percentage is 0.5.
			// With a component height of 115 and bottom margin 15, pixelHeight is 50 and yPos is
			// 65.
			float percentage = (float) height / (float) range;
			int pixelHeight = (int) ((getHeight()- bottomMargin) *percentage);
			int yPos  = (getHeight() - pixelHeight - bottomMargin);
			// A connected sample draws a bar from the bottom edge (value is 0) up to yPos. A
			// disconnected one draws a fully transparent line, so its column stays empty.
			if(record.isConnected())
			{
				graphics2D.setColor(peakColor);
				graphics2D.drawLine(x, getHeight() - value, x, yPos);
				if (flag == 0)
				{
					graphics2D.setColor(transparent);
					graphics2D.drawLine(x, getHeight() - value, x, 0);
				}
			}
			else
			{
				graphics2D.setColor(transparent);
				graphics2D.drawLine(x, getHeight() - value, x, 0);
			}

			// With a nonzero flag, the loop stops once a bar would land inside the left strip
			// reserved for the scale numbers.
			if ((x < rightMargin) &&(flag!=0))
				break;

			_x++;
			n--;

			if (flag==0)
				break;
		}

		graphics2D.setStroke(plainStroke);
		Color gray = new Color(0, 0, 0, 230);

		graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

		int y = 1;

		graphics2D.setStroke(dashedStroke);
		graphics2D.setColor(gridColor);
		// Guide lines run from the right edge to 5 px left of rightMargin, leaving space for the
		// numbers drawn at x = 3.
		graphics2D.drawLine(getWidth(), y, rightMargin - 5, y);
		graphics2D.setColor(gray);
		graphics2D.drawString(max1 + "", 3, y + 9);

		y = (getHeight() - bottomMargin) / 2 + 1;

		graphics2D.setStroke(dashedStroke);
		graphics2D.setColor(gridColor);
		graphics2D.drawLine(getWidth(), y, rightMargin - 5, y);
		graphics2D.setColor(gray);
		// The midpoint is computed in float, so 120 and 300 give 210.0. The suffix string is then
		// removed from that text before drawing.
		String value = ((min1 + max1) / 2f + "").replace(TimelineGraph.suffix, "");
		graphics2D.drawString(value + "", 3, y + 4);

		y = getHeight() - bottomMargin - 1;

		graphics2D.setStroke(dashedStroke);
		graphics2D.setColor(gridColor);
		graphics2D.drawLine(getWidth(), y, rightMargin - 5, y);
		graphics2D.setColor(gray);
		graphics2D.drawString((min1 + "") + "", 3, y + 4);

		graphics2D.setStroke(plainStroke);
		graphics2D.setColor(new Color(70, 130, 150, 100));
		// Draws a bottom border line and a right border line.
		graphics2D.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
		graphics2D.setColor(new Color(210, 225, 230));
		graphics2D.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1);
	}
	private static final String suffix;

	// decodes the XOR-encoded suffix removed from the middle label
	static
	{

		char[] items = "".toCharArray();
		int key = 111;
		for(int j=0; j<items.length; j++)
		{
			int mask;
			switch(j % 7)
			{
			case 0:
				mask = 74;
			break;
			case 1:
				mask = 17;
			break;
			case 2:
				mask = 29;
			break;
			case 3:
				mask = 53;
			break;
			case 4:
				mask = 26;
			break;
			case 5:
				mask = 120;
			break;
			default:
				mask = 54;
			break;
			}
			items[j] ^= key ^ mask;
		}

		String title = new String(items).intern();


		suffix = title;
	}
}
