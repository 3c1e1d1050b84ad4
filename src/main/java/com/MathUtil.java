package com;

import java.util.Random;

/**
 * Two-dimensional gradient noise: smooth values from about -1 to 1 that change over about one
 * unit, the same for the same point every time. As a {@link FloatCombiner} it gives the noise at
 * (x, y).
 */
public class MathUtil implements FloatCombiner {
    private static final int SIZE = 256;
    private static final int[] PERMUTATION = new int[SIZE * 2];
    private static final float[][] GRADIENTS = new float[SIZE][2];

    static {
        Random random = new Random(0);
        for (int i = 0; i < SIZE; i++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            GRADIENTS[i][0] = (float) Math.cos(angle);
            GRADIENTS[i][1] = (float) Math.sin(angle);
            PERMUTATION[i] = i;
        }
        for (int i = SIZE - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = PERMUTATION[i];
            PERMUTATION[i] = PERMUTATION[j];
            PERMUTATION[j] = t;
        }
        System.arraycopy(PERMUTATION, 0, PERMUTATION, SIZE, SIZE);
    }

    @Override
    public float combine(float x, float y) {
        return distance(x, y);
    }

    /** The noise at (x, y). */
    public static float distance(float x, float y) {
        int x0 = (int) Math.floor(x);
        int y0 = (int) Math.floor(y);
        float fx = x - x0;
        float fy = y - y0;
        int ix = x0 & (SIZE - 1);
        int iy = y0 & (SIZE - 1);
        float n00 = dot(PERMUTATION[PERMUTATION[ix] + iy], fx, fy);
        float n10 = dot(PERMUTATION[PERMUTATION[ix + 1] + iy], fx - 1, fy);
        float n01 = dot(PERMUTATION[PERMUTATION[ix] + iy + 1], fx, fy - 1);
        float n11 = dot(PERMUTATION[PERMUTATION[ix + 1] + iy + 1], fx - 1, fy - 1);
        float sx = fade(fx);
        float sy = fade(fy);
        float top = n00 + sx * (n10 - n00);
        float bottom = n01 + sx * (n11 - n01);
        return (float) Math.sqrt(2) * (top + sy * (bottom - top));
    }

    private static float dot(int index, float dx, float dy) {
        float[] gradient = GRADIENTS[index & (SIZE - 1)];
        return gradient[0] * dx + gradient[1] * dy;
    }

    private static float fade(float t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }
}
