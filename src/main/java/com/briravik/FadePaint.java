/*
 * Vertical gradient paint: colorAt maps a y coordinate to a ColorComponents whose first value
 * falls linearly from 1 at y = start to 0 at y = start + range, with the other two values fixed at
 * 1. createContext hands rasterising to a FadePaintContext, which reads this paint through the
 * static accessors. The gamma flag makes clamp quantise a channel before bounding it.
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

public class FadePaint implements Paint {
	private boolean gamma = false;
	private ColorModel colorModel = ColorModel.getRGBdefault();
	private int start;
	private int range;

	public FadePaint(int start, int range) {
		this.start = start;
		this.range = range;
	}

	@Override
	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints) {
		return new FadePaintContext(this, xform);
	}

	/**
	 * With start 2 and range 256, as HueSlider uses, y = 130 gives (130 − 2) / 256 = 0.5, so the
	 * first value is 0.5; any y below 2 gives 1 and any y above 258 gives 0.
	 */
	public Color colorAt(int y) {
		ColorComponents cc = new ColorComponents(
				1f - Math.max(0, Math.min((y - start) / (float) range, 1)),
				1,
				1);
		return cc.toColor();
	}

	/**
	 * Bounds a channel to 0..255 after optional quantisation, so 300 becomes 255 and −4 becomes 0.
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

	public boolean getGamma() {
		return this.gamma;
	}

	public void setGamma(boolean gamma) {
		this.gamma = gamma;
	}

	static ColorModel colorModelOf(FadePaint paint) {
		return paint.colorModel;
	}

	static int startOf(FadePaint paint) {
		return paint.start;
	}

	static int rangeOf(FadePaint paint) {
		return paint.range;
	}

	static int clampOf(FadePaint paint, int c) {
		return paint.clamp(c);
	}
}
