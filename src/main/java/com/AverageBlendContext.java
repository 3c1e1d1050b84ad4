/*
 * Average blend mode: each color channel becomes the mean of source and destination, and that mean
 * is mixed with the destination by the source alpha times the composite factor.
 */
package com;

import java.awt.image.ColorModel;

class AverageBlendContext extends BlendContext {

    public AverageBlendContext(float f, ColorModel srcModel, ColorModel dstModel) {
        super(f, srcModel, dstModel);
    }

    @Override
    public void blend(int[] src, int[] dst, float f) {
        int[] guard = AbstractAlphaComposite.getBuffer();
        for (int k = 0, length = src.length; k < length; k += 4) {
            int srcR = src[k];
            int dstR = dst[k];
            int srcG = src[k + 1];
            int dstG = dst[k + 1];
            int srcB = src[k + 2];
            int dstB = dst[k + 2];
            int srcA = src[k + 3];
            int dstA = dst[k + 3];
            // Integer division truncates, so 200 and 101 give 150.
            int r = (dstR + srcR) / 2;
            int g = (dstG + srcG) / 2;
            int b = (dstB + srcB) / 2;
            // Same weighting as the additive mode; the output alpha is srcA times f plus the
            // destination alpha times the remaining weight.
            float f1 = f * srcA / 255F;
            float f2 = 1.0F - f1;
            dst[k] = (int) (f1 * r + f2 * dstR);
            dst[k + 1] = (int) (f1 * g + f2 * dstG);
            dst[k + 2] = (int) (f1 * b + f2 * dstB);
            dst[k + 3] = (int) (srcA * f + dstA * f2);
            if (guard == null) {
                break;
            }
        }
    }
}
