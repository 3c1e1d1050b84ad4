package com;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * A root pane's glass pane that paints an image over the window, such as the picture of a
 * component that fades out, and a spotlight ({@link ComponentBinder}): the area of its bound
 * component dimmed but for the components cut out of it. It lets the pointer through to the window
 * below.
 */
public class AnimatedComponent extends JComponent {

	private BufferedImage image;
	private Point location;
	private float opacity;
	/** The component whose area is dimmed, and the components cut out of that area. */
	private java.awt.Component dimmed;
	private final java.util.List<java.awt.Component> cutOut = new java.util.ArrayList<>();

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

	/** Dims the component's area (the whole pane where it is the pane itself). */
	public void bindHandler(java.awt.Component component) {
		dimmed = component;
		repaint();
	}

	/** Cuts the component out of the dimmed area, so that it stands out. */
	public void unbindHandler(java.awt.Component component) {
		if (!cutOut.contains(component)) {
			cutOut.add(component);
		}
		repaint();
	}

	/** Dims the component again with the rest. */
	public void releaseHandler(java.awt.Component component) {
		cutOut.remove(component);
		repaint();
	}

	/** Starts the spotlight afresh: nothing is cut out. */
	public void refresh() {
		cutOut.clear();
		repaint();
	}

	/** What tells this pane from the others. */
	public Object getKey() {
		return this;
	}

	@Override
	public boolean contains(int x, int y) {
		return false;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (dimmed != null && dimmed.isShowing()) {
			java.awt.geom.Area area = new java.awt.geom.Area(
					javax.swing.SwingUtilities.convertRectangle(dimmed.getParent(), dimmed.getBounds(), this));
			for (java.awt.Component component : cutOut) {
				if (component.isShowing()) {
					area.subtract(new java.awt.geom.Area(
							javax.swing.SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), this)));
				}
			}
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setColor(new java.awt.Color(0, 0, 0, 96));
			g2.fill(area);
			g2.dispose();
		}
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
