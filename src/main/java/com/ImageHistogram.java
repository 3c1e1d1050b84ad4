/*
 * Builds 256-bin histograms for red, green and blue from packed-int pixels in a rectangular
 * region. From these it derives each channel's lowest and highest used level, smallest and largest
 * bin count, and mean level. The checked accessors return -1 for an empty histogram or an
 * out-of-range channel or level. The Red variants also require grayscale, where the three
 * histograms match so that red stands for all of them.
 */
package com;

public class ImageHistogram {
    /**
     * Indexed as counts[channel][level], with channel 0 red, 1 green and 2 blue; it stays null
     * after the no-argument constructor, whose pixelCount of 0 makes the checked accessors return
     * -1.
     */
    protected int[][] counts = null;
    protected int pixelCount = 0;
    protected boolean grayscale;

    /**
     * Indexes 0 to 2 hold per-channel levels; index 3 holds the lowest or highest level across all
     * three channels.
     */
    protected int[] minValues = null;
    protected int[] maxValues = null;

    protected int[] minCounts = null;
    protected int[] maxCounts = null;
    protected float[] means = null;

    public ImageHistogram() {
        grayscale = true;
        minValues = null;
        maxValues = null;
        minCounts = null;
        maxCounts = null;
        means = null;
    }

    /**
     * pixels holds one int per pixel, and each row starts at offset + y * scanlineStride, so any
     * padding between rows is skipped; the top byte (alpha) is ignored.
     */
    public ImageHistogram(final int[] pixels, final int width, final int height, final int offset,
            final int scanlineStride) {
        counts = new int[3][256];
        minValues = new int[4];
        maxValues = new int[4];
        minCounts = new int[3];
        maxCounts = new int[3];
        means = new float[3];

        pixelCount = width * height;
        grayscale = true;

        for (int y = 0; y < height; y++) {
            int pos = offset + (y * scanlineStride);
            for (int x = 0; x < width; x++) {
                final int pixel = pixels[pos++];
                final int r = (pixel >> 16) & 0xff;
                final int g = (pixel >> 8) & 0xff;
                final int b = pixel & 0xff;

                counts[0][r]++;
                counts[1][g]++;
                counts[2][b]++;
            }
        }

        // Grayscale means the three histograms are equal bin by bin, not that each pixel is gray:
        // pixels 0x010203, 0x020301 and 0x030102 give every channel one pixel at levels 1, 2 and
        // 3, so they count as grayscale.
        for (int i = 0; i < 256; i++) {
            if ((counts[0][i] != counts[1][i]) || (counts[1][i] != counts[2][i])) {
                grayscale = false;
                break;
            }
        }

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 256; j++) {
                // The first and last nonzero bins give the channel's lowest and highest used
                // level; with no pixels no bin is set and both stay 0.
                if (counts[i][j] > 0) {
                    minValues[i] = j;
                    break;
                }
            }

            for (int j = 255; j >= 0; j--) {
                if (counts[i][j] > 0) {
                    maxValues[i] = j;
                    break;
                }
            }

            minCounts[i] = Integer.MAX_VALUE;
            maxCounts[i] = 0;

            // minCounts covers all 256 bins, so it is 0 whenever any level is unused; means first
            // sums level times count, e.g. two pixels at red 10 and 20 give 30, which the division
            // below turns into 15.0.
            for (int j = 0; j < 256; j++) {
                minCounts[i] = Math.min(minCounts[i], counts[i][j]);
                maxCounts[i] = Math.max(maxCounts[i], counts[i][j]);
                means[i] = means[i] + (j * counts[i][j]) ;
            }

            // With zero pixels this is a float 0 / 0, giving NaN, which getMean covers by
            // returning -1.
            means[i] = means[i] / pixelCount;
        }


        minValues[3] = Math.min(Math.min(minValues[0], minValues[1]), minValues[2]);
        maxValues[3] = Math.max(Math.max(maxValues[0], maxValues[1]), maxValues[2]);
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public int getPixelCount() {
        return pixelCount;
    }

    public int getRedCount(final int value) {
        // -1 means there is no answer: an empty histogram, a non-grayscale image, or a level
        // outside 0 to 255.
        if ((pixelCount <= 0) || !grayscale || (value < 0) || (value > 255)) {
            return -1;
        }

        return counts[0][value];
    }

    public int getCount(final int channel, final int value) {
        if ((pixelCount < 1) || (channel < 0) || (channel > 2) || (value < 0) || (value > 255)) {
            return -1;
        }
        return counts[channel][value];
    }

    public int getMinRedCount() {
        if ((pixelCount <= 0) || !grayscale) {
            return -1;
        }

        return minCounts[0];
    }

    public int getMinCount(final int channel) {
        if ((pixelCount < 1) || (channel < 0) || (channel > 2)) {
            return -1;
        }
        return minCounts[channel];
    }

    public int getMaxRedCount() {
        if ((pixelCount <= 0) || !grayscale) {
            return -1;
        }

        return maxCounts[0];
    }

    public int getMaxCount(final int channel) {
        if ((pixelCount < 1) || (channel < 0) || (channel > 2)) {
            return -1;
        }
        return maxCounts[channel];
    }

    public int getMinRedValue() {
        if ((pixelCount <= 0) || !grayscale) {
            return -1;
        }

        return minValues[0];
    }

    /**
     * Accepts channels 0 to 3, where 3 is the overall minimum across channels; it is not checked
     * against pixelCount, so a histogram built from zero pixels reports 0.
     */
    public int getMinValue(final int channel) {
        return minValues[channel];
    }

    public int getMaxRedValue() {
        if ((pixelCount <= 0) || !grayscale) {
            return -1;
        }

        return maxValues[0];
    }

    /**
     * Channel 3 gives the overall maximum; like getMinValue, it has no -1 guard.
     */
    public int getMaxValue(final int channel) {
        return maxValues[channel];
    }

    public float getMeanRed() {
        if ((pixelCount <= 0) || !grayscale) {
            return -1.0F;
        }

        return means[0];
    }

    public float getMean(final int channel) {
        if ((pixelCount <= 0) || (0 > channel) || (channel > 2)) {
            return -1.0F;
        }

        return means[channel];
    }
}
