package com;

/**
 *  Sets the alpha channel of an image to a given value.
 */
public class AlphaFilter extends PixelFilter {

	private int alpha, alphaMask;

	public AlphaFilter() {
		this(136);
	}

	public AlphaFilter( int alpha ) {
		setAlpha(alpha);
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
		alphaMask = alpha << 24;
	}

	public int getAlpha() {
		return alpha;
	}
	
	@Override
	public int filterPixel(int x, int y, int rgb ) {
		int rgba = rgb;
		if ( (rgba & 0xff000000) != 0 )
			rgba = (rgba & 0xffffff) | alphaMask;
		return rgba;
	}
}
