package com;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

/**
 * An abstract superclass for filters which process images pixel by pixel.
 */
public abstract class PixelFilter extends AbstractImageOp {

	protected boolean enabled = false;

	@Override
	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
		int width = src.getWidth();
		int height = src.getHeight();
		int type = src.getType();
		WritableRaster srcRaster = src.getRaster();

		if ( dst == null )
			dst = createCompatibleDestImage( src, null );

		WritableRaster dstRaster = dst.getRaster();

		prepare( width, height );

		int[] row = new int[width];
		for ( int y = 0; y < height; y++ ) {
			if ( type == BufferedImage.TYPE_INT_ARGB ) {
				srcRaster.getDataElements( 0, y, width, 1, row );
				for ( int x = 0; x < width; x++ )
					row[x] = filterPixel( x, y, row[x] );
				dstRaster.setDataElements( 0, y, width, 1, row );
			} else {
				src.getRGB( 0, y, width, 1, row, 0, width );
				for ( int x = 0; x < width; x++ )
					row[x] = filterPixel( x, y, row[x] );
				dst.setRGB( 0, y, width, 1, row, 0, width );
			}
		}

		return dst;
	}
	
	/**
	 * A callback for subclasses to precalculate stuff. Override if needed.
	 */
	public void prepare( int width, int height ) {
	}
	
	/**
	 * This method must be implemented by subclasses to take each source pixel in turn and convert it to a destination pixel.
	 * @param x the x position of the pixel in the image.
	 * @param y the y position of the pixel in the image.
	 * @param rgb the pixel in 32-bit ARGB format.
	 * @return the output pixel in 32-bit ARGB format.
	 */
	public abstract int filterPixel(int x, int y, int rgb);

}
