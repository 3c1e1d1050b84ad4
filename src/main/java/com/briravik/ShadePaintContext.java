/*
 * Rasteriser for ShadePaint: for each requested tile it fills a raster with the paint's per-pixel
 * channels, and caches the raster under the tile rectangle until dispose. Tile coordinates are
 * shifted by the transform's translation, so the gradient stays anchored to the paint's own
 * coordinates.
 */
package com.briravik;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

class ShadePaintContext implements PaintContext {
	/**
	 * Rectangle equality compares x, y, width and height, so only an identical tile request is a
	 * hit, and a hit returns the same raster object handed out before.
	 */
	private Map<Rectangle,WritableRaster> cache;
	final AffineTransform transform;
	final ShadePaint paint;

	ShadePaintContext(ShadePaint paint, AffineTransform transform) {
		this.paint = paint;
		this.transform = transform;
		this.cache = new HashMap<Rectangle,WritableRaster>();
	}

	@Override
	public void dispose() {
		this.cache.clear();
	}

	@Override
	public ColorModel getColorModel() {
		return ShadePaint.colorModelOf(this.paint);
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h) {
		boolean enabled = ColorChooserPanel.canNotify();
		Rectangle bounds = new Rectangle(x, y, w, h);

		// Check if cached
		if(this.cache.containsKey(bounds))
			return this.cache.get(bounds);

		// Draw gradient
		WritableRaster raster = ShadePaint.colorModelOf(this.paint).createCompatibleWritableRaster(w, h);
		// Only the translation is used; any scale or rotation in the transform is not applied. A
		// tile at x = 110 with a translation of 100 samples the paint from x = 10.
		int tx = (int)(x - Math.round(transform.getTranslateX()));
		int ty = (int)(y - Math.round(transform.getTranslateY()));
		// Four ints per pixel in R, G, B, A order, the band order setPixels expects for the
		// default RGB model's raster.
		int[] block = new int[w * h * 4];
		for(int j = 0; j < h; j++) {
			if(!enabled)
				return raster;
			for(int i = 0; i < w; i++) {
				block[(j * w + i) * 4] = ShadePaint.redOf(this.paint, (tx + i), (ty + j));
				block[(j * w + i) * 4 + 1] = ShadePaint.greenOf(this.paint, (tx + i), (ty + j));
				block[(j * w + i) * 4 + 2] = ShadePaint.blueOf(this.paint, (tx + i), (ty + j));
				// Alpha is always 255, consistent with ShadePaint reporting itself opaque.
				block[(j * w + i) * 4 + 3] = 0xff;
				if(!enabled)
					break;
			}
			if(!enabled)
				break;
		}
		raster.setPixels(0, 0, w, h, block);

		// Add to cache
		this.cache.put(bounds, raster);

		// Done
		return raster;
	}
}
