/*
 * Maps a float level to an opaque gray ARGB color by scaling by 255, truncating and clamping to
 * 0..255; 0.5 gives 127, i.e. 0xff7f7f7f.
 */
package com;

public class GrayscaleMapper implements ColorMap {
	public GrayscaleMapper() {

	}

	@Override
	public int toArgb(float level) {
		int color = (int) (level * 255f);
		if (color < 0) {
			color = 0;
		}
		if (color > 255) {
			color = 255;
		}
		// returns alpha, red, green and blue
		return 0xff000000 | (color << 16) | (color << 8) | color;
	}
}
