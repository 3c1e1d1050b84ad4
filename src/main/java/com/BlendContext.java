/*
 * Base for Java 2D blend composites: compose processes the output rectangle row by row, reads the
 * matching source and destination pixels into reused arrays, lets the subclass blend into the
 * destination row, and writes that row out.
 */
package com;

import java.awt.CompositeContext;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class BlendContext implements CompositeContext {

    private ColorModel srcModel;
    private ColorModel dstModel;
    private float alpha;

    public BlendContext(float alpha, ColorModel srcModel, ColorModel dstModel) {
        this.alpha = alpha;
        this.srcModel = srcModel;
        this.dstModel = dstModel;
    }

    @Override
    public void dispose() {}

    /**
     * Rounded i times j over 255; addition binds tighter than shift, so this is ((k >> 8) + k) >>
     * 8, e.g. 255 and 255 give 255.
     */
    static int multiplyChannel(int i, int j) {
        int k = i * j + 128;
        return (k >> 8) + k >> 8;
    }

    static int clampChannel(int i) {
        return i < 0 ? 0 : (i > 255 ? 255 : i);
    }

    public abstract void blend(int[] src, int[] dst, float f);

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        float f = alpha;
        int[] srcPixels = null;
        int[] dstPixels = null;
        int x = dstOut.getMinX();
        int[] guard = AbstractAlphaComposite.getBuffer();
        int width = dstOut.getWidth();
        int minY = dstOut.getMinY();
        int maxY = minY + dstOut.getHeight();
        for (int y = minY; y < maxY; ++y) {
            srcPixels = src.getPixels(x, y, width, 1, srcPixels);
            dstPixels = dstIn.getPixels(x, y, width, 1, dstPixels);
            blend(srcPixels, dstPixels, f);
            dstOut.setPixels(x, y, width, 1, dstPixels);
            if (guard == null) {
                break;
            }
        }
    }
}
