/*
 * An opaque label whose text is centred horizontally and drawn in mid grey, RGB 100 for each
 * channel, while painting is left to JLabel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class CenteredLabel extends JLabel {

	private static final long serialVersionUID = 4018777238805089347L;

	public CenteredLabel(String string) {

		super(string);

		setOpaque(true);

		setHorizontalAlignment(SwingConstants.CENTER);

		int c = 100;

		setForeground(new Color(c, c, c));
	}

	public void paint(Graphics g) {

		super.paint(g);
	}
}
