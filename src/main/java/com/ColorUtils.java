/*
 * Static helpers for java.awt.Color covering alpha, linear blending, snapping channels to steps of
 * 0x33, and conversion to and from hex or delimited decimal text. randomTint mixes a fresh random
 * color with an optional base color.
 */
package com;

import java.awt.Color;
import java.util.Random;
import java.util.StringTokenizer;

public final class ColorUtils {
	public static Color stripAlpha(Color color) {
		// Opaque input comes back as is; otherwise the RGB value is rebuilt with hasalpha false,
		// which forces alpha to 255.
		if (color.getAlpha() != 255) {
			return new Color(color.getRGB(), false);
		} else {
			return color;
		}
	}

	public static Color withAlpha(final Color rgb, final int alpha) {
		return new Color(rgb.getRed(), rgb.getGreen(), rgb.getBlue(), alpha);
	}

	public static Color blend(final Color c1, final Color c2, final float ratio) {
		// Ratios outside 0..1 return an end color itself, so a ratio of 1.5 gives c2 instead of
		// extrapolating.
		if (ratio <= 0.0F) {
			return c1;
		} else if (ratio >= 1.0F) {
			return c2;
		} else {
			return new Color(lerp(c1.getRed(), c2.getRed(), ratio),
				lerp(c1.getGreen(), c2.getGreen(), ratio), lerp(c1.getBlue(),
					c2.getBlue(), ratio), lerp(c1.getAlpha(),
					c2.getAlpha(), ratio));
		}
	}

	public static int lerp(final int c1, final int c2, final float ratio) {
		// Math.round on a float rounds halves up: lerp(0, 255, 0.5F) is round(127.5) = 128, and
		// lerp(200, 100, 0.5F) is 150.
		return c1 + Math.round(ratio * (c2 - c1));
	}

	public static Color quantize(final Color color) {
		return new Color(quantizeChannel(color.getRed()), quantizeChannel(color
			.getGreen()), quantizeChannel(color.getBlue()));
	}

	// Rounds a channel to the nearest multiple of 0x33.
	public static int quantizeChannel(final int c) {
		// Each range is 51 wide, an odd number, so no value sits exactly midway. Example 0x40: it
		// is 13 above 0x33 and 38 below 0x66, so it becomes 0x33.
		if (0 <= c && c <= 0x33) {
			return ((c - 0) > (0x33 - c) ? 0x33 : 0);
		} else if (0x33 <= c && c <= 0x66) {
			return ((c - 0x33) > (0x66 - c) ? 0x66 : 0x33);
		} else if (0x66 <= c && c <= 0x99) {
			return ((c - 0x66) > (0x99 - c) ? 0x99 : 0x66);
		} else if (0x99 <= c && c <= 0xCC) {
			return ((c - 0x99) > (0xCC - c) ? 0xCC : 0x99);
		} else if (0xCC <= c && c <= 0xFF) {
			return ((c - 0xCC) > (0xFF - c) ? 0xFF : 0xCC);
		}
		else {
			// Values outside 0..255 match no range and come back unchanged.
			return c;
		}
	}

	public static String toHex(final Color c) {
		return formatHex(c.getRGB());
	}

	public static String formatHex(int value) {
		if (value == 0) {
			return ColorUtils.zeroHex;
		}
		// OR-ing in a full alpha byte makes toHexString always give eight digits, so 0x0012AB
		// becomes FF0012AB.
		final String data = Integer.toHexString(value | 0xFF000000).toUpperCase();
		// the alpha byte, set so that all eight digits are there, is dropped
		return new StringBuilder().append("").append(data.substring(2, data.length()))
			.toString();
	}

	public static Color parseHex(final String value) {
		// Color.decode throws NumberFormatException for text it cannot read as a number.
		final String hexRGB = value.replaceAll(" ", "");

		return Color.decode(hexRGB.startsWith("") ? hexRGB
			: new StringBuilder().append("").append(hexRGB).toString());
	}

	public static Color parseColor(final String value) {
		return ColorUtils.parseColor(value, "");
	}

	public static Color parseColor(final String word, final String s) {
		final String rgb = word.replaceAll(" ", "");
		final StringTokenizer parser = new StringTokenizer(rgb, s,
			false);
		final int ntokens = parser.countTokens();
		// Three tokens give an opaque color and four give an RGBA color. A non-numeric token
		// throws NumberFormatException, and a number outside 0..255 makes the Color constructor
		// throw IllegalArgumentException.
		if (ntokens == 3) {
			return new Color(Integer.parseInt(parser.nextToken()),
				Integer.parseInt(parser.nextToken()), Integer
					.parseInt(parser.nextToken()));
		} else if (ntokens == 4) {
			return new Color(Integer.parseInt(parser.nextToken()),
				Integer.parseInt(parser.nextToken()), Integer
					.parseInt(parser.nextToken()), Integer
					.parseInt(parser.nextToken()));
		} else {
			// Any other token count, including none for empty text, yields null.
			return null;
		}
	}

	public static Color blackWithAlpha(final int alpha) {
		return new Color(0, 0, 0, alpha);
	}

	public static Color whiteWithAlpha(final int alpha) {
		return new Color(255, 255, 255, alpha);
	}

	public static Color randomTint(final Color normalBackgroundColor) {
		final Random random = new Random();

		final int r0 = random.nextInt(256);
		final int g0 = random.nextInt(256);
		final int b0 = random.nextInt(256);

		// With a base color, each channel is the integer mean of the random and base values, so
		// 100 and 251 give 175; the base's alpha is ignored. Without a base, the random color is
		// returned.
		return (
			normalBackgroundColor != null
			? new Color((r0 + normalBackgroundColor.getRed()) / 2, (g0 + normalBackgroundColor.getGreen()) / 2, (b0 + normalBackgroundColor.getBlue()) / 2)
			: new Color(r0, g0, b0)
		);
	}

	private static final String zeroHex = "";
}
