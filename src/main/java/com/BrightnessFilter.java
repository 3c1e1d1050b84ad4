package com;

/** Scales the brightness of every pixel by a factor: below 1 darker, above 1 brighter; alpha stays. */
public class BrightnessFilter extends PixelFilter {
    private final float amount;

    public BrightnessFilter(float amount) {
        this.amount = amount;
    }

    @Override
    public int filterPixel(int x, int y, int argb) {
        int r = ColorUtil.clamp((int) (((argb >> 16) & 0xff) * amount));
        int g = ColorUtil.clamp((int) (((argb >> 8) & 0xff) * amount));
        int b = ColorUtil.clamp((int) ((argb & 0xff) * amount));
        return argb & 0xff000000 | r << 16 | g << 8 | b;
    }
}
