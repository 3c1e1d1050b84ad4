package com;

/** Paints every pixel in one colour, keeping its alpha: the image becomes its silhouette in that colour. */
public class ColorFilter extends PixelFilter {
    private final int rgb;

    public ColorFilter(int red, int green, int blue) {
        rgb = ColorUtil.clamp(red) << 16 | ColorUtil.clamp(green) << 8 | ColorUtil.clamp(blue);
    }

    @Override
    public int filterPixel(int x, int y, int argb) {
        return argb & 0xff000000 | rgb;
    }
}
