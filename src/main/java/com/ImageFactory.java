package com;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Image helpers. */
public final class ImageFactory {

	private ImageFactory() {
	}

	/** Whether the name ends in a suffix that an image reader takes. */
	public static boolean isImageFileName(String name) {
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String suffix = name.substring(dot + 1).toLowerCase(Locale.ROOT);
		for (String known : ImageIO.getReaderFileSuffixes()) {
			if (known.equalsIgnoreCase(suffix)) {
				return true;
			}
		}
		return false;
	}

	/** A thumbnail of the image file, scaled down to fit a square of the size; null when it is no image that can be read. */
	public static ImageIcon createIcon(String path, int size) {
		BufferedImage image;
		try {
			image = ImageIO.read(new java.io.File(path));
		} catch (java.io.IOException e) {
			return null;
		}
		if (image == null) {
			return null;
		}
		double factor = Math.min(1d, (double) size / Math.max(image.getWidth(), image.getHeight()));
		return new ImageIcon(scale(image, (int) Math.round(image.getWidth() * factor), (int) Math.round(image.getHeight() * factor)));
	}

	public static BufferedImage fromIcon(ImageIcon icon) {
		return toBufferedImage(icon.getImage());
	}

	/** The image drawn into a new ARGB image; null when it has no size (it could not be loaded). */
	public static BufferedImage toBufferedImage(Image image) {
		if (image == null) {
			return null;
		}
		ImageIcon loaded = new ImageIcon(image);
		int w = loaded.getIconWidth();
		int h = loaded.getIconHeight();
		if (w <= 0 || h <= 0) {
			return null;
		}
		BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = result.createGraphics();
		g.drawImage(loaded.getImage(), 0, 0, null);
		g.dispose();
		return result;
	}

	/** The image scaled to the given size, smoothly. */
	public static BufferedImage scale(BufferedImage image, int width, int height) {
		BufferedImage result = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, result.getWidth(), result.getHeight(), null);
		g.dispose();
		return result;
	}

	/** The icon scaled to the given height, keeping its proportions. */
	public static ImageIcon scale(ImageIcon icon, int height) {
		int width = icon.getIconWidth() * height / Math.max(1, icon.getIconHeight());
		return new ImageIcon(scale(fromIcon(icon), width, height));
	}

	/** The icon scaled to the screen's resolution, a standard screen's being 96 dots an inch. */
	public static ImageIcon scale(ImageIcon icon) {
		int dpi = java.awt.GraphicsEnvironment.isHeadless() ? 96 : java.awt.Toolkit.getDefaultToolkit().getScreenResolution();
		return scale(icon, Math.max(1, icon.getIconHeight() * dpi / 96));
	}

	/** An empty image of the same size, made for the screen, with the given transparency. */
	public static BufferedImage createCompatibleImage(BufferedImage image, int transparency) {
		if (java.awt.GraphicsEnvironment.isHeadless()) {
			return new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		}
		return java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
				.createCompatibleImage(image.getWidth(), image.getHeight(), transparency);
	}

	public static BufferedImage create(int width, int height, int type) {
		return new BufferedImage(width, height, type);
	}

	/** A 16 by 16 square of the colour with a dark frame. */
	public static Icon createSwatchIcon(Color color) {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(1, 1, 14, 14);
		g.setColor(Color.DARK_GRAY);
		g.drawRect(0, 0, 15, 15);
		g.dispose();
		return new ImageIcon(image);
	}

	/** A grey copy of the icon; an icon without a picture (one that could not be loaded) comes back as it is. */
	public static ImageIcon grayscale(ImageIcon icon) {
		BufferedImage image = fromIcon(icon);
		return image == null ? icon : new ImageIcon(ImageFilters.grayscale(image, null));
	}

	/** The icons drawn one over the other, the first at the bottom, on the size of the largest; icons without a picture are left out. */
	public static ImageIcon overlay(ImageIcon[] icons) {
		int width = 1;
		int height = 1;
		for (ImageIcon icon : icons) {
			if (icon != null) {
				width = Math.max(width, icon.getIconWidth());
				height = Math.max(height, icon.getIconHeight());
			}
		}
		BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = result.createGraphics();
		for (ImageIcon icon : icons) {
			if (icon != null && icon.getIconWidth() > 0) {
				g.drawImage(icon.getImage(), 0, 0, null);
			}
		}
		g.dispose();
		return new ImageIcon(result);
	}
}
