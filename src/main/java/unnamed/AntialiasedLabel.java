/*
 * A transparent, horizontally centred Swing label that uses the shared body font and takes its
 * text colour from the shared background colour. It also carries a text-antialiasing hint set (LCD
 * subpixel, horizontal RGB order) that callers can read or replace through its accessors.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class AntialiasedLabel extends JLabel {
	private static final long serialVersionUID = 4018777238805089347L;
	RenderingHints textHints;

	public AntialiasedLabel(String text) {
		super(text);
		setFont(SwingUiSetup.bodyFont);
		// The hint starts as LCD antialiasing with horizontal RGB subpixel order; setTextHints
		// replaces the whole set.
		textHints = new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
		setOpaque(false);
		setHorizontalAlignment(SwingConstants.CENTER);
		setForeground(SwingUiSetup.backgroundColor);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	public RenderingHints getTextHints() {
		return textHints;
	}

	public void setTextHints(RenderingHints textHints) {
		this.textHints = textHints;
	}
}
