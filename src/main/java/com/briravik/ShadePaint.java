/*
 * Square gradient paint for a base color: each channel blends from white toward the base color
 * along x, then scales that result toward black along y, with both distances measured from the
 * origin. createContext hands rasterising to a ShadePaintContext, which samples each pixel through
 * redOf, greenOf and blueOf. When gamma is set, every channel is quantised before it is bounded to
 * 0..255.
 */
package com.briravik;

import com.ColorUtils;

import java.awt.Color;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

public class ShadePaint implements Paint {
	private Color baseColor = Color.RED;
	private boolean gamma = false;
	private ColorModel colorModel = ColorModel.getRGBdefault();
	private int originX;
	private int originY;
	private int width;
	private int height;

	public ShadePaint(int x, int y, int width, int height, Color baseColor) {
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.height = height;
		this.baseColor = baseColor;
	}

	@Override
	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
		return new ShadePaintContext(this, xform);
	}

	/**
	 * Clamps the point to origin..origin + 256 on each axis before sampling; the per-channel
	 * methods called directly by the paint context do no such clamping.
	 */
	public Color colorAt(int x, int y) {
		if(x < originX)
			x = originX;
		else if(x > originX + 256)
			x = originX + 256;
		if(y < originY)
			y = originY;
		else if(y > originY + 256)
			y = originY + 256;

		return new Color(redAt(x, y), greenAt(x, y), blueAt(x, y));
	}

	private int redAt(int x, int y) {
		// Width and height must be non-zero or the integer divisions throw. Worked example with a
		// base red of 0 and width and height 256: x 128 from the origin gives 255 − 32640/256 =
		// 255 − 127 = 128; y 64 from the origin then gives 128 − 8192/256 = 96.
		int r = 255 - ((255 - baseColor.getRed()) * (x - originX)) / width;
		return clamp(r - (r * (y - originY)) / height);
	}

	private int greenAt(int x, int y) {
		int g = 255 - ((255 - baseColor.getGreen()) * (x - originX)) / width;
		return clamp(g - (g * (y - originY)) / height);
	}

	private int blueAt(int x, int y) {
		int b = 255 - ((255 - baseColor.getBlue()) * (x - originX)) / width;
		return clamp(b - (b * (y - originY)) / height);
	}

	/**
	 * Bounds a channel to 0..255 after optional quantisation, which also catches values pushed
	 * outside the range by x or y lying beyond the width or height.
	 */
	private int clamp(int c) {
		boolean enabled = ColorChooserPanel.canNotify();
		// Gamma correction
		if(this.gamma)
			c = ColorUtils.quantizeChannel(c);
		if(c < 0) {
			c = 0;
			if(enabled)
				return c;
		}
		if(c > 255) {
			c = 255;
		}
		return c;
	}

	@Override
	public int getTransparency() {
		return Transparency.OPAQUE;
	}

	/**
	 * Returns the base color, not a sampled one.
	 */
	public Color getColor() {
		return this.baseColor;
	}

	public boolean getGamma() {
		return this.gamma;
	}

	public void setGamma(boolean gamma) {
		this.gamma = gamma;
	}

	static ColorModel colorModelOf(ShadePaint paint) {
		return paint.colorModel;
	}

	static int redOf(ShadePaint paint, int x, int y) {
		return paint.redAt(x, y);
	}

	static int greenOf(ShadePaint paint, int x, int y) {
		return paint.greenAt(x, y);
	}

	static int blueOf(ShadePaint paint, int x, int y) {
		return paint.blueAt(x, y);
	}
}
