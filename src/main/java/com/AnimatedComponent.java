package com;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * A root pane's glass pane that paints an image over the window, such as the picture of a
 * component that fades out. It lets the pointer through to the window below.
 */
public class AnimatedComponent extends JComponent {

	private BufferedImage image;
	private Point location;
	private float opacity;

	public AnimatedComponent() {
		setOpaque(false);
	}

	/** Shows the image at this point of the root pane, with an opacity in percent. */
	public void start(BufferedImage image, Point location, int alpha) {
		paintFade(image, location, alpha);
	}

	public void paintFade(BufferedImage image, Point location, int alpha) {
		this.image = image;
		this.location = location;
		this.opacity = Math.max(0, Math.min(100, alpha)) / 100f;
		repaint();
	}

	/** Takes the image away. */
	public void endFade() {
		image = null;
		repaint();
	}

	/** Shows the picture of a drag at this point of the root pane. */
	public void setDragImage(BufferedImage image, Point location) {
		paintFade(image, location, 100);
	}

	public void hideDragImage() {
		endFade();
	}

	@Override
	public boolean contains(int x, int y) {
		return false;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (image != null) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
			g2.drawImage(image, location.x, location.y, null);
			g2.dispose();
		}
	}

    private static String label;

    /** An obfuscator guard: a repaint of a part of the pane stops there while it is unset. */
    public static String currentLabel() {
        return label;
    }
}
