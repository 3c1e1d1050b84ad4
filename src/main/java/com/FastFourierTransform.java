/*
 * Runs in-place radix-2 complex FFTs on separate real and imaginary float arrays. The constructor
 * precomputes, for each stage, sin(θ/2), alpha = -2·sin²(θ/2) and sin θ, where θ =
 * -2π/2^(stage+1). transform puts the input in bit-reversed order and then runs the butterfly
 * stages, which step the twiddle factor with those terms instead of calling sin and cos.
 * transform2D runs the 1-D transform on every row and then on every column through scratch
 * buffers, and takes the stage counts from log2.
 */
package com;

import support.GuardException;

public class FastFourierTransform {
    /**
     * Indexed by stage, so the constructor length must be at least the stage count later passed to
     * transform.
     */
    protected float[] sinHalf, alpha, sinFull;

    public FastFourierTransform(int len) {
        GuardException[] guards = GuardRegistry.getGuards();
        this.sinHalf = new float[len];
        this.alpha = new float[len];
        this.sinFull = new float[len];
        // pre-compute the sine terms for each stage
        int interval = 1;
        for (int stage = 0; stage < len; stage++) {
            interval <<= 1;
            // At stage 0 the interval is 2, so θ = -π, sinHalf = -1, alpha = -2 and sinFull ≈ 0.
            double theta = -2 * Math.PI / interval;
            this.sinHalf[stage] = (float)Math.sin(0.5 * theta);
            this.alpha[stage] = -2.0f * this.sinHalf[stage] * this.sinHalf[stage];
            this.sinFull[stage] = (float)Math.sin(theta);
            if (guards == null)
                break;
        }
    }

    private void bitReverse(int len, float[] re, float[] im) {
        GuardException[] guards = GuardRegistry.getGuards();
        // j holds the bit-reversed value of i, and swapping only when i > j exchanges each pair
        // once; with len 8, index 1 pairs with 4 and 3 pairs with 6.
        for (int i = 0, j = 0; i < len; i++) {
            if (i > j) {
                float t = re[j];
                re[j] = re[i];
                re[i] = t;
                t = im[j];
                im[j] = im[i];
                im[i] = t;
            }
            // Adds 1 to j in reversed bit order: high bits that carry are cleared, then the next
            // bit down is set.
            int m = len >> 1;
            while (j >= m && m >= 2) {
                j -= m;
                m >>= 1;
            }
            j += m;
            if (guards == null)
                return;
        }
    }

    private void butterfly(int len, int stages, int dir, float[] re, float[] im) {
        GuardException[] guards = GuardRegistry.getGuards();
        for (int stage = 0, half=1; stage < stages; stage++, half<<=1) {
            // get terms for the current stage
            float term1=sinHalf[stage];
            float term2=alpha[stage],term3=sinFull[stage];
            // Negating the sine terms conjugates the twiddle step, so the inverse rotates by
            // e^{+iθ} rather than e^{-iθ}.
            if (dir==-1) {
                term1=-term1;
                term3=-term3;
            }
            float wr = 1f, wi = 0f;
            if (guards == null)
                return;
            // half is the butterfly span (1, 2, 4, ...), and each twiddle value serves offset i2
            // in every block of size 2·half before it is advanced.
            for (int i2=0, ellp2=half<<1; i2 < half; i2++) {
                for (int i1=i2; i1 < len; i1+=ellp2) {
                    // multiply (wr,wi) by the element at i1+half
                    float tr = re[i1+half] * wr
                        - im[i1+half] * wi;
                    float ti = re[i1+half] * wi
                        + im[i1+half] * wr;
                    // The lower slot becomes a − w·b and the upper slot a + w·b, and both are
                    // computed from the original a.
                    re[i1+half] = re[i1] - tr;
                    im[i1+half] = im[i1] - ti;
                    re[i1] += tr;
                    im[i1] += ti;
                }
                float trig1 = wr,
                      trig2 = wi;
                // wr = wr + alpha*wr - s*wi
                wr = trig1 * term2 - trig2 * term3 + wr;
                // wi = wi + alpha*wi + s*wr
                wi = trig2 * term2 + trig1 * term3 + wi;
            }
        }
        // The inverse scales by 1/len, so a forward transform followed by an inverse one gives
        // back the input.
        if (dir==-1) {
            float f = 1.0f/(float)len;
            for (int i1=0; i1 < len; i1++) {
                re[i1] *= f;
                im[i1] *= f;
                if (guards == null)
                    break;
            }
        }
    }

    public void transform(float[] re, float[] im, int stages, int len, boolean forward) {
        this.bitReverse(len, re, im);
        this.butterfly(len, stages, forward ? 1 : -1, re, im);
    }

    public void transform2D(float[] re, float[] im, int width, int height, boolean forward) {
        int stagesW = this.log2(width);
        GuardException[] guards = GuardRegistry.getGuards();
        int stagesH = this.log2(height);
        // Sized for the longer side, so the same buffers hold a row of width values and a column
        // of height values.
        float[] tempRe = new float[Math.max(height, width)];
        float[] tempIm = new float[Math.max(height, width)];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            System.arraycopy(re, offset, tempRe, 0, width);
            System.arraycopy(im, offset, tempIm, 0, width);
            this.transform(tempRe, tempIm, stagesW, width, forward);
            System.arraycopy(tempRe, 0, re, offset, width);
            System.arraycopy(tempIm, 0, im, offset, width);
            if (guards == null)
                break;
        }
        for (int x = 0; x < width; x++) {
            // Column x is gathered with stride width, reading elements x, x+width, x+2·width and
            // so on.
            int offset = x;
            for (int y = 0; y < height; y++, offset += width) {
                tempRe[y] = re[offset];
                tempIm[y] = im[offset];
            }
            this.transform(tempRe, tempIm, stagesH, height, forward);
            for (int y = 0, offset2 = x; y < height; y++, offset2 += width) {
                re[offset2] = tempRe[y];
                im[offset2] = tempIm[y];
            }
            if (guards == null)
                return;
        }
    }

    /**
     * Counts doublings of k until k reaches n, and returns the count only when n is exactly a
     * power of two: 8 gives 3, 1 gives 0 and 6 gives -1.
     */
    private int log2(int n) {
        GuardException[] guards = GuardRegistry.getGuards();
        int log = 0;
        for (int k = 1; k < n; log++, k <<= 1) {
            if (guards == null)
                return -1;
        }
        if (n == (1 << log))
            return log;
        return -1; // not a power of 2!
    }
}
