package com.briravik;

import java.awt.PaintContext;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.awt.Color;

/** Paints each row in the hue that {@link FadePaint} gives its height. */
class FadePaintContext implements PaintContext {
	final FadePaint paint;
	final AffineTransform transform;

	FadePaintContext(FadePaint paint, AffineTransform transform) {
		this.paint = paint;
		this.transform = transform;
	}

	@Override
	public void dispose() {
	}

	@Override
	public ColorModel getColorModel() {
		return FadePaint.colorModelOf(paint);
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h) {
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
		int ty = (int) (y - Math.round(transform.getTranslateY()));
		int[] block = new int[w * h * 4];
		for (int j = 0; j < h; j++) {
			Color c = paint.colorAt(ty + j);
			int[] rgb = { FadePaint.clampOf(paint, c.getRed()), FadePaint.clampOf(paint, c.getGreen()), FadePaint.clampOf(paint, c.getBlue()) };
			for (int i = 0; i < w; i++) {
				int at = (j * w + i) * 4;
				block[at] = rgb[0];
				block[at + 1] = rgb[1];
				block[at + 2] = rgb[2];
				block[at + 3] = 0xff;
			}
		}
		raster.setPixels(0, 0, w, h, block);
		return raster;
	}
}
