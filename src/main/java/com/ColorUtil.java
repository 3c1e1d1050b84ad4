package com;

import java.awt.Color;
import java.util.Random;

/**
 * Collection of utilities for color manipulation.
 *
 */
public class ColorUtil {

	/**
	 * Random source used by the dissolve blend mode.
	 */
	private static Random random = new Random();

	/**
	 * Clamps a channel value to the range 0..255.
	 */
	public static int clamp(int A) {
		return ((A < 0) ? 0 : ((A > 255) ? 255 : A));
	}

	/**
	 * Linear interpolation from A to B by f, clamped to 0..255.
	 */
	public static int interpolate(int A, int B, float f) {
		return clamp((int) (A + f * (B - A)));
	}

	/**
	 * @param argb
	 * @return Returns the brightness.
	 */
	public static int brightness(int argb) {
		int r = (argb >> 16) & 0xff;
		int g = (argb >> 8) & 0xff;
		int b = argb & 0xff;

		return (r + g + b) / 3;
	}

	/**
	 * @param g1
	 * @param g2
	 * @param threshold
	 * @return Returns true if g1 is within threshold of g2. This uses a simple range test and does
	 * not use distance.
	 */
	public static boolean isWithin(int g1, int g2, int threshold) {
		return (Math.abs(((g1 >> 16) & 0xff) - ((g2 >> 16) & 0xff)) <= threshold)
				&& (Math.abs(((g1 >> 8) & 0xff) - ((g2 >> 8) & 0xff)) <= threshold)
				&& (Math.abs((g1 & 0xff) - (g2 & 0xff)) <= threshold);
	}

	/**
	 * Shared scratch arrays for HSB conversion; not thread-safe.
	 */
	private static final float[] hsb1 = new float[3];
	private static final float[] hsb2 = new float[3];

	/**
	 * Blends with full opacity.
	 */
	public static int blendAlpha(
			int bottomRGB, int topRGB, int blend) {
		return blendPixel(bottomRGB, topRGB, blend, 0xFF);
	}

	/**
	 * Blend two pixels ignoring the invalid bits
	 * @param bottomRGB bottom image
	 * @param topRGB top image
	 * @param blend method to use for blending
	 * @param opacity opacity of the top image
	 * @param mask mask specifying bits in the bottom image to ignore
	 */
	public static int blendMasked(int bottomRGB, int topRGB, int blend,
			int opacity, int mask) {
		// Only perform the blending on the valid bits
		int maskedBottom = bottomRGB & mask;
		int blendedRGB = blendPixel(maskedBottom, topRGB, blend, opacity);
		// Clear the invalid bits in the top pixel and OR with the blended result
		return (topRGB & (~mask)) | blendedRGB;
	}

	/**
	 * Blends two ARGB pixels with the given mode and opacity.
	 */
	public static int blendPixel(
			int bottomRGB, int topRGB, int blend, int opacity) {
		int a, r1, g1, b1, a2, r2, g2, b2;

		boolean misc = Config.getMarker() != null;

		int method = blend;

		if (method == 0) {
			return bottomRGB;
		}

		a = (bottomRGB >> 24) & 0xFF;
		r1 = (bottomRGB >> 16) & 0xFF;
		g1 = (bottomRGB >> 8) & 0xFF;
		b1 = bottomRGB & 0xFF;
		a2 = (topRGB >> 24) & 0xFF;
		r2 = (topRGB >> 16) & 0xFF;
		g2 = (topRGB >> 8) & 0xFF;
		b2 = topRGB & 0xFF;

		// while misc is set, each mode falls through into the next one
		switch (method) {
		case 1:
			if (!misc) {
				break;
			}
		case 2:
			r1 = Math.min(r1, r2);
			g1 = Math.min(g1, g2);
			b1 = Math.min(b1, b2);
			if (!misc) {
				break;
			}
		case 3:
			r1 = Math.max(r1, r2);
			g1 = Math.max(g1, g2);
			b1 = Math.max(b1, b2);
			if (!misc) {
				break;
			}
		case 4:
			r1 = clamp(r1 + r2);
			g1 = clamp(g1 + g2);
			b1 = clamp(b1 + b2);
			if (!misc) {
				break;
			}
		case 5:
			r1 = clamp(r2 - r1);
			g1 = clamp(g2 - g1);
			b1 = clamp(b2 - b1);
			if (!misc) {
				break;
			}
		case 6:
			r1 = clamp(Math.abs(r1 - r2));
			g1 = clamp(Math.abs(g1 - g2));
			b1 = clamp(Math.abs(b1 - b2));
			if (!misc) {
				break;
			}
		case 7:
			r1 = clamp(r1 * r2 / 255);
			g1 = clamp(g1 * g2 / 255);
			b1 = clamp(b1 * b2 / 255);
			if (!misc) {
				break;
			}
		case 17:
			if ((random.nextInt() & 0xFF) > a) {
				break;
			}
			r1 = r2;
			g1 = g2;
			b1 = b2;
			if (!misc) {
				break;
			}
		case 13:
			r1 = (r1 + r2) / 2;
			g1 = (g1 + g2) / 2;
			b1 = (b1 + b2) / 2;
			if (!misc) {
				break;
			}
		case 8:
		case 9:
		case 10:
		case 11: {
			Color.RGBtoHSB(r1, g1, b1, hsb1);
			Color.RGBtoHSB(r2, g2, b2, hsb2);
			switch (method) {
			case 8:
				hsb2[0] = hsb1[0];
				if (!misc) {
					break;
				}
			case 9:
				hsb2[1] = hsb1[1];
				if (!misc) {
					break;
				}
			case 10:
				hsb2[2] = hsb1[2];
				if (!misc) {
					break;
				}
			case 11:
				hsb2[0] = hsb1[0];
				hsb2[1] = hsb1[1];
				break;
			default:
				break;
			}
			int rgb = Color.HSBtoRGB(hsb2[0], hsb2[1], hsb2[2]);
			r1 = (rgb >> 16) & 0xFF;
			g1 = (rgb >> 8) & 0xFF;
			b1 = rgb & 0xFF;
			if (!misc) {
				break;
			}
		}
		case 12:
			r1 = 255 - (255 - r1) * (255 - r2) / 255;
			g1 = 255 - (255 - g1) * (255 - g2) / 255;
			b1 = 255 - (255 - b1) * (255 - b2) / 255;
			if (!misc) {
				break;
			}
		case 14:
			r1 = ((255 - (255 - r1) * (255 - r2) / 255) * r1 + r1 * r2 / 255 * (255 - r1)) / 255;
			g1 = ((255 - (255 - g1) * (255 - g2) / 255) * g1 + g1 * g2 / 255 * (255 - g1)) / 255;
			b1 = ((255 - (255 - b1) * (255 - b2) / 255) * b1 + b1 * b2 / 255 * (255 - b1)) / 255;
			if (!misc) {
				break;
			}
		case 15:
			r1 = g1 = b1 = 255;
			if (!misc) {
				break;
			}
		case 18:
			return clamp(a2 * a / 255) << 24 | clamp(r2 * a / 255) << 16 | clamp(g2 * a / 255) << 8
					| clamp(b2 * a / 255);
		case 19:
			return a * a2 / 255 << 24 | r2 << 16 | g2 << 8 | b2;
		case 20: {
			int inverse = 255 - a;
			return a << 24 | inverse << 16 | inverse << 8 | inverse;
		}
		default:
			break;
		}

		if (opacity != 0xFF || a != 0xFF) {
			int alpha = a * opacity / 255;
			int rest = (255 - alpha) * a2 / 255;

			r1 = clamp((r1 * alpha + r2 * rest) / 255);
			g1 = clamp((g1 * alpha + g2 * rest) / 255);
			b1 = clamp((b1 * alpha + b2 * rest) / 255);

			a = clamp(alpha + rest);
		}

		return (a << 24) | (r1 << 16) | (g1 << 8) | b1;
	}

}
