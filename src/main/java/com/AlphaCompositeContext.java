package com;

import java.awt.Color;
import java.awt.image.ColorModel;

/**
 * Blends a source into a destination by one of the rules that {@link CompositeRule} numbers:
 * 1 add, 2 subtract, 3 difference, 4 multiply, 5 darken, 6 burn, 7 colour burn, 8 screen,
 * 9 lighten, 10 dodge, 11 colour dodge, 12 hue, 13 saturation, 14 value, 15 colour, 16 overlay,
 * 17 soft light, 18 hard light, 19 pin light, 20 exclusion, 21 negation, 22 average. The blended
 * colour replaces the destination in proportion to the source's alpha times the constant alpha.
 */
class AlphaCompositeContext extends BlendContext {
    private final int rule;
    private final float[] srcHsb = new float[3];
    private final float[] dstHsb = new float[3];

    AlphaCompositeContext(int rule, float alpha, ColorModel srcModel, ColorModel dstModel) {
        super(alpha, srcModel, dstModel);
        this.rule = rule;
    }

    @Override
    public void blend(int[] src, int[] dst, float alpha) {
        int[] mixed = new int[3];
        for (int k = 0; k + 3 < src.length; k += 4) {
            if (rule >= 12 && rule <= 15) {
                mixHsb(src, dst, k, mixed);
            } else {
                for (int c = 0; c < 3; c++) {
                    mixed[c] = clampChannel(channel(src[k + c], dst[k + c]));
                }
            }
            float f1 = alpha * src[k + 3] / 255f;
            float f2 = 1 - f1;
            for (int c = 0; c < 3; c++) {
                dst[k + c] = (int) (f1 * mixed[c] + f2 * dst[k + c]);
            }
            dst[k + 3] = (int) (src[k + 3] * alpha + dst[k + 3] * f2);
        }
    }

    private int channel(int s, int d) {
        switch (rule) {
            case 1:
                return s + d;
            case 2:
                return d - s;
            case 3:
                return Math.abs(s - d);
            case 4:
                return multiplyChannel(s, d);
            case 5:
                return Math.min(s, d);
            case 6:
                return s + d - 255;
            case 7:
                return s == 0 ? 0 : 255 - (255 - d) * 255 / s;
            case 8:
                return 255 - multiplyChannel(255 - s, 255 - d);
            case 9:
                return Math.max(s, d);
            case 10:
                return d * 256 / (256 - s);
            case 11:
                return s == 255 ? 255 : d * 255 / (255 - s);
            case 16:
                return d < 128 ? 2 * multiplyChannel(s, d) : 255 - 2 * multiplyChannel(255 - s, 255 - d);
            case 17:
                return ((255 - 2 * s) * multiplyChannel(d, d) + 2 * s * d) / 255;
            case 18:
                return s < 128 ? 2 * multiplyChannel(s, d) : 255 - 2 * multiplyChannel(255 - s, 255 - d);
            case 19:
                return s < 128 ? Math.min(d, 2 * s) : Math.max(d, 2 * s - 255);
            case 20:
                return s + d - 2 * multiplyChannel(s, d);
            case 21:
                return 255 - Math.abs(255 - s - d);
            case 22:
                return (s + d) / 2;
            default:
                return s;
        }
    }

    /** Hue, saturation, value or colour (hue and saturation) of the source, the rest of the destination. */
    private void mixHsb(int[] src, int[] dst, int k, int[] mixed) {
        Color.RGBtoHSB(src[k], src[k + 1], src[k + 2], srcHsb);
        Color.RGBtoHSB(dst[k], dst[k + 1], dst[k + 2], dstHsb);
        if (rule == 12 || rule == 15) {
            dstHsb[0] = srcHsb[0];
        }
        if (rule == 13 || rule == 15) {
            dstHsb[1] = srcHsb[1];
        }
        if (rule == 14) {
            dstHsb[2] = srcHsb[2];
        }
        int rgb = Color.HSBtoRGB(dstHsb[0], dstHsb[1], dstHsb[2]);
        mixed[0] = (rgb >> 16) & 0xff;
        mixed[1] = (rgb >> 8) & 0xff;
        mixed[2] = rgb & 0xff;
    }
}
