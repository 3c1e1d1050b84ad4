/*
 * Computes and caches the left and right pixel bearings of single characters for one font and
 * render context, both taken from the FontMetrics given at construction. Each character's two
 * bearings are packed into one Short in a map, which either getter fills on first request.
 * Equality and hashing depend only on the font and the render context.
 */
package com;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.util.HashMap;
import java.util.Map;

class GlyphBearings {
	private final FontMetrics metrics;
	private final Font font;
	private final FontRenderContext renderContext;
	private final Map<Character, Short> widthCache;

	public GlyphBearings(final FontMetrics metrics) {
		this.metrics = metrics;
		this.font = metrics.getFont();
		this.renderContext = metrics.getFontRenderContext();
		this.widthCache = new HashMap<Character, Short>();
		assert this.font != null && this.renderContext != null;
	}

	public int getLeftBearing(char ch) {
		Short bearings = this.widthCache.get(ch);
		if (bearings == null) {
			bearings = computeBearings(ch);
			this.widthCache.put(ch, bearings);
		}
		// The high byte holds the left bearing plus 127, so a packed 32130 gives (32000 >>> 8) -
		// 127 = -2.
		return ((bearings.shortValue() & 0xff00) >>> 8) - 127;
	}

	public int getRightBearing(char ch) {
		Short bearings = widthCache.get(ch);
		if (bearings == null) {
			bearings = computeBearings(ch);
			widthCache.put(ch, bearings);
		}
		// The low byte holds the right bearing plus 127, so 32130 & 0xff is 130, which gives 3.
		return (bearings.shortValue() & 0xff) - 127;
	}

	// Packs both bearings, offset by 127, into the high and low byte.
	private short computeBearings(final char ch) {
		// One static array, shared by every instance, holds the character.
		scratch[0] = ch;

		final GlyphVector vector = this.font.createGlyphVector(this.renderContext,
			scratch);
		final Rectangle bounds = vector.getGlyphPixelBounds(0,
			this.renderContext, 0.0F, 0.0F);

		int leftBearing = bounds.x;

		// The right value is the pixel width minus the advance width, so a width of 9 and an
		// advance of 7 give 2.
		int rightBearing = bounds.width - this.metrics.charWidth(ch);

		// Under LCD subpixel text antialiasing, both values are moved one pixel toward zero.
		if (leftBearing < 0) {
			Object text = this.renderContext.getAntiAliasingHint();
			if (text == RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
				|| text == RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR) {
				++leftBearing;
			}
		}
		if (rightBearing > 0) {
			Object text = this.renderContext.getAntiAliasingHint();
			if (text == RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
				|| text == RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR) {
				--rightBearing;
			}
		}
		// Values beyond ±127 do not fit a byte after the offset, so they are stored as 0.
		if (leftBearing < -127 || leftBearing > 127) {
			leftBearing = 0;
		}
		if (rightBearing < -127 || rightBearing > 127) {
			rightBearing = 0;
		}
		// Left -2 and right 3 pack as (125 << 8) + 130 = 32130. A high byte above 127 makes the
		// short negative, and the masks in the getters undo this.
		return (short)(((leftBearing + 127) << 8) + rightBearing + 127);
	}

	@Override
	public boolean equals(final Object o1) {
		if (o1 == this) {
			return true;
		} else if (!(o1 instanceof GlyphBearings)) {
			return false;
		} else {
			final GlyphBearings metrics2 = (GlyphBearings)o1;
			return this.font.equals(metrics2.font)
				&& this.renderContext.equals(metrics2.renderContext);
		}
	}

	@Override
	public int hashCode() {
		int hashCode = 17;
		if (this.font != null) {
			hashCode = 37 * hashCode + this.font.hashCode();
		}
		if (this.renderContext != null) {
			hashCode = 37 * hashCode + this.renderContext.hashCode();
		}
		return hashCode;
	}

	private static final char[] scratch = new char[1];
}
