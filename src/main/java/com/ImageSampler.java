/*
 * Samples a BufferedImage at fractional coordinates by bilinear interpolation of the four
 * surrounding ARGB pixels, which are copied once into an int array at construction. Neighbours
 * outside the image are resolved by the edge mode: 1 clamps to the border, 2 wraps around, and any
 * other value yields 0.
 */
package com;

import java.awt.image.BufferedImage;

class ImageSampler
{
	private int	width;
	private int	height;
	private int	edgeMode;
	
	private int[]	pixels;
	
	public ImageSampler( BufferedImage image ){
		width = image.getWidth();
		height = image.getHeight();
		image.getType();
		pixels = image.getRGB( 0, 0, width, height, null, 0, width );
	}
	
	public int sample( float sampleX, float sampleY )
	{
		// floor rather than an int cast, so -0.5 anchors at -1 instead of 0 and its fraction stays
		// positive.
		int anchorX = (int)Math.floor( sampleX );
		int anchorY = (int)Math.floor( sampleY );
		float fractionX = sampleX - anchorX;
		float fractionY = sampleY - anchorY;
		int nw;
		int ne;
		int sw;
		int se;
		// Fast path when the whole 2×2 block lies inside the image; for example, anchor (3,4) in a
		// 10-wide image reads indices 43, 44, 53 and 54.
		if( anchorX >= 0 && anchorX < width - 1 && anchorY >= 0 && anchorY < height - 1 )
		{
			final int location = anchorY * width + anchorX;
			nw = pixels[location];
			ne = pixels[location + 1];
			sw = pixels[location + width];
			se = pixels[location + width + 1];
		}
		else
		{
			nw = pixelAt( pixels, anchorX, anchorY, width, height );
			ne = pixelAt( pixels, anchorX + 1, anchorY, width, height );
			sw = pixelAt( pixels, anchorX, anchorY + 1, width, height );
			se = pixelAt( pixels, anchorX + 1, anchorY + 1, width, height );
		}
		return MathUtils.bilerpColor( fractionX, fractionY, new int[] { nw, ne, sw, se } );
	}
	
	private final int pixelAt( int[] pixels, int x, int y, int width, int height )
	{
		if( x < 0 || x >= width || y < 0 || y >= height )
		{
			switch( edgeMode )
			{
			default:
				return 0;
			case 1:
				x = MathUtils.clamp( x, 0, width - 1 );
				y = MathUtils.clamp( y, 0, height - 1 );
				break;
			case 2:
				x = MathUtils.mod( x, width );
				y = MathUtils.mod( y, height );
				break;
			}
		}
		return pixels[y * width + x];
	}
}
