/*
 * Reduces sampled colors to a 256-entry palette by training a one-dimensional row of 256 neurons,
 * each holding three color components and a palette number in slot 3. Input bytes are read three
 * at a time (named b, g, r here) and scaled by 16, and the constructor spreads the neurons along a
 * gray ramp at that scale. buildPalette runs the required order learn, unbiasNeurons,
 * buildNetIndex, getColorMap, and getIndex relies on the sorted neurons and netIndex that
 * buildNetIndex leaves behind. Neurons, freq, bias and radPower are shared mutable fields, so a
 * second buildPalette keeps training the same network.
 */
package com;

public class ColorQuantizer2 {
    protected byte[] pixels;
    protected int pixelCount;
    protected int samplingFactor;
    protected int[][] neurons;
    protected int[] netIndex = new int[256];
    protected int[] bias = new int[256];
    protected int[] freq = new int[256];
    protected int[] radPower = new int[32];
    protected int decay;

    public ColorQuantizer2(byte[] pixels, int pixelCount, int samplingFactor) {
        this.pixels = pixels;
        this.pixelCount = pixelCount;
        this.samplingFactor = samplingFactor;

        neurons = new int[256][];
        for (int i = 0; i < 256; i++) {
            neurons[i] = new int[4];
            int[] nc = neurons[i];
            // Starts each neuron on a gray: i*4096/256 = i*16, so neuron 255 holds 4080 in all
            // three slots, the same 16x scale learn gives pixel bytes.
            nc[2] = nc[1] = nc[0] = (i << 12) / 256;
            // Every neuron starts with equal freq and zero bias, so findWinner's fairness term
            // favors none at first.
            freq[i] = 256;
            bias[i] = 0;
        }
    }

    /**
     * Emits 768 bytes, three per neuron, ordered by each neuron's palette number in slot 3 rather
     * than its current array position, so entry k is the neuron unbiasNeurons numbered k even
     * after buildNetIndex reordered the array.
     */
    public byte[] getColorMap() {
        byte[] map = new byte[3 * 256];
        int[] index = new int[256];

        for (int i = 0; i < 256; i++) {
            // Inverts the permutation, index[palette number] = current position; this needs slot 3
            // to hold each of 0..255 once, as unbiasNeurons sets it.
            index[neurons[i][3]] = i;
        }

        int k = 0;
        for (int i = 0; i < 256; i++) {
            int j = index[i];
            // The byte cast keeps the low eight bits of each component.
            map[k++] = (byte) neurons[j][0];
            map[k++] = (byte) neurons[j][1];
            map[k++] = (byte) neurons[j][2];
        }
        return map;
    }

    /**
     * Selection-sorts the neurons in place by slot 1, swapping whole four-slot entries, and fills
     * netIndex so that for each slot-1 value 0..255 it holds a starting position for getIndex.
     * Values are used as netIndex indices, so this must run after unbiasNeurons has brought them
     * into 0..255.
     */
    public void buildNetIndex() {
        int previouscol = 0;
        int startpos = 0;

        for (int i = 0; i < 256; i++) {
            int[] p = neurons[i];
            int smallpos = i;
            int smallval = p[1];
            int smallerpos;
            int[] smallerorigin;
            for (int j = i + 1; j < 256; j++) {
                smallerpos = j;
                smallerorigin = neurons[smallerpos];
                int q = smallerorigin[1];
                if (q < smallval) {
                    smallpos = smallerpos;
                    smallerorigin = neurons[smallerpos];
                    smallval = smallerorigin[1];
                }
            }

// swap p (i) and q (smallpos) entries
            smallerorigin = neurons[smallpos];
            if (i != smallpos) {
                smallerpos = smallerorigin[0];
                smallerorigin[0] = p[0];
                p[0] = smallerpos;
                smallerpos = smallerorigin[1];
                smallerorigin[1] = p[1];
                p[1] = smallerpos;
                smallerpos = smallerorigin[2];
                smallerorigin[2] = p[2];
                p[2] = smallerpos;
                smallerpos = smallerorigin[3];
                smallerorigin[3] = p[3];
                p[3] = smallerpos;
            }

// smallval entry is now in position i

            if (smallval != previouscol) {
                // Points the finished value at the middle of its run: if value 10 sits at
                // positions 4..7 and position 8 holds 12, netIndex[10] = (4+8)>>1 = 6, and the
                // skipped value 11 gets 8.
                netIndex[previouscol] = (startpos + i) >> 1;
                for (int j = previouscol + 1; j < smallval; j++) {
                    netIndex[j] = i;
                }

                previouscol = smallval;
                startpos = i;
            }
        }
        // The last run ends at position 255, and every value above it maps to 255.
        netIndex[previouscol] = (startpos + 255) >> 1;
        for (int j = previouscol + 1; j < 256; j++) {
            netIndex[j] = 255;
        }
    }

    /**
     * Trains the neurons on a sample of the input: each sampled color pulls its winner by
     * alpha/1024 and neighbors within rad by radPower, and after every delta samples alpha and
     * radius shrink, about 100 times over the whole run.
     */
    public void learn() {
        int i;
        int j, b, g, r;
        int radius, rad, alpha, step, delta, samplepixels;
        byte[] p;
        int pix, lim;
        // Inputs shorter than 1509 use every triple, with the sampling factor forced to 1.
        if (this.pixelCount < 1509)
            this.samplingFactor = 1;
        // Larger sampling factors slow alpha's decay: factor 10 gives 30 + 9/3 = 33, so alpha
        // loses 1/33 per shrink.
        this.decay = 30 + (this.samplingFactor - 1) / 3;
        p = this.pixels;
        // alpha 1024 is full strength for alterSingle's /1024, and radius 2048 gives rad = 2048>>6
        // = 32, filling all 32 radPower slots.
        alpha = 1024;
        radius = 2048;

        rad = radius >> 6;
        if (rad <= 1)
            rad = 0;
        for (i = 0; i < rad; i++)
            this.radPower[i] = (alpha) * (((rad * rad - i * i) * 256) / (rad * rad));

        // walk the pixels with a prime stride that does not divide the image size
        if (this.pixelCount < 1509) {
            // Short inputs step one triple at a time.
            step = 3;
        } else if ((this.pixelCount % 499) != 0) {
            // Each large stride is three times the divisor it tests (1497 = 3*499), so one step
            // skips 499 three-byte groups.
            step = 1497;
        } else {
            if ((this.pixelCount % 491) != 0) {
                step = 1473;
            } else {
                if ((this.pixelCount % 487) != 0) {
                    step = 1461;
                } else {
                    step = 1509;
                }
            }
        }

        i = 0;
        pix = 0;
        lim = this.pixelCount;
        // Number of colors to sample: 30000 bytes at factor 10 gives 1000 samples and delta 10.
        samplepixels = this.pixelCount / (3 * samplingFactor);
        delta = samplepixels / 100;

        while (i < samplepixels) {
            // Shifting by 4 puts the bytes on the neurons' 16x scale, 255 becoming 4080.
            b = (p[pix] & 0xFF) << 4;
            g = (p[pix + 1] & 0xFF) << 4;
            r = (p[pix + 2] & 0xFF) << 4;
            // findWinner returns the bias-adjusted winner, which may differ from the strictly
            // closest neuron.
            j = this.findWinner(b, g, r);
            this.alterSingle(alpha, j, b, g, r);
            if (rad != 0) {
                alterNeighbors(rad, j, b, g, r); // alter neighbours
            }
            pix += step;
            // Wraps the position back by the input length so the walk continues from the start.
            if (pix >= lim) {
                pix -= this.pixelCount;
            }

            i++;
            if (delta == 0) {
                // Fewer than 100 samples make delta 0; raising it to 1 avoids a modulo by zero.
                delta = 1;
            }
            if (i % delta == 0) {
                alpha -= alpha / this.decay;
                // radius shrinks by 1/30 each time, 2048 becoming 1980 and rad 30 after the first
                // shrink.
                radius -= radius / 30;
                rad = radius >> 6;
                // A rad of 1 would reach no neighbors, so it is treated as 0 and alterNeighbors is
                // skipped.
                if (rad <= 1) {
                    rad = 0;
                }
                for (j = 0; j < rad; j++) {
                    this.radPower[j] = (alpha) * (((rad * rad - j * j) * 256) / (rad * rad));
                }
            }
        }
    }

    /**
     * Returns the palette number of the neuron nearest (b, g, r) by summed absolute difference,
     * for 0..255 inputs after buildNetIndex. It starts at netIndex[g] and walks up with i and down
     * with j at the same time; since 1000 exceeds any sum of three 0..255 gaps (at most 765), the
     * first neuron examined always becomes the best.
     */
    public int getIndex(int b, int g, int r) {
        int i, j, dist, diff, bestD;
        int[] p;
        int best;

        bestD = 1000;
        best = -1;
        i = netIndex[g];
        j = i - 1;



        while ((i < 256) || (j >= 0)) {
            if (i < 256) {
                p = neurons[i];
                dist = p[1] - g;
                // The array is sorted ascending by slot 1, so every neuron further up has at least
                // this gap; setting i to 256 ends the upward walk.
                if (dist >= bestD) i = 256;
                else {
                    i++;
                    if (dist < 0) dist = -dist;
                    diff = p[0] - b;
                    if (diff < 0) diff = -diff;
                    dist += diff;
                    // The third difference is added only while the partial sum can still beat the
                    // best.
                    if (dist < bestD) {
                        diff = p[2] - r;
                        if (diff < 0) diff = -diff;
                        dist += diff;
                        if (dist < bestD) {
                            bestD = dist;
                            best = p[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                p = neurons[j];

                // Below the start the sorted order makes g - p[1] the gap, and the same cut-off
                // ends the downward walk.
                dist = g - p[1];
                if (dist >= bestD) j = -1;
                else {
                    j--;
                    if (dist < 0) dist = -dist;
                    diff = p[0] - b;
                    if (diff < 0) diff = -diff;
                    dist += diff;
                    if (dist < bestD) {
                        diff = p[2] - r;
                        if (diff < 0) diff = -diff;
                        dist += diff;
                        if (dist < bestD) {
                            bestD = dist;
                            best = p[3];
                        }
                    }
                }
            }
        }
        return (best);
    }

    /**
     * unbiasNeurons must precede buildNetIndex, whose netIndex lookups need 0..255 values, and
     * getColorMap needs the palette numbers unbiasNeurons writes.
     */
    public byte[] buildPalette() {
        learn();
        unbiasNeurons();
        buildNetIndex();
        return (this.getColorMap());
    }

    /**
     * Shifting right by 4 undoes the 16x scale (4080 becomes 255), and each neuron is numbered by
     * its position before buildNetIndex sorts, the number getColorMap and getIndex report.
     */
    public void unbiasNeurons() {
        for (int i = 0; i < 256; i++) {
            neurons[i][0] >>= 4;
            neurons[i][1] >>= 4;
            neurons[i][2] >>= 4;
            neurons[i][3] = i;
        }
    }

    /**
     * Moves neurons up to rad-1 positions from the winner toward the color, handling the one above
     * and the one below in the same pass with radPower[m] for distance m. lo and hi are exclusive
     * bounds clamped to -1 and 256 so the walk stays inside the array.
     */
    protected void alterNeighbors(int rad, int i, int b, int g, int r) {
        int j, k, lo, hi, power, m;

        lo = i - rad;
        if (lo < -1) lo = -1;
        hi = i + rad;
        if (hi > 256) hi = 256;

        j = i + 1;
        k = i - 1;
        m = 1;
        while ((j < hi) || (k > lo)) {
            power = radPower[m++];
            if (j < hi) {
                int[] p = neurons[j++];
                try {
                    // A power of 196608 moves the neuron three quarters of its gap, since
                    // 196608/262144 = 0.75.
                    p[0] -= (power * (p[0] - b)) / 262144;
                    p[1] -= (power * (p[1] - g)) / 262144;
                    p[2] -= (power * (p[2] - r)) / 262144;
                } catch (Exception e) {
                }
            }
            if (k > lo) {
                int[] p = neurons[k--];
                try {
                    p[0] -= (power * (p[0] - b)) / 262144;
                    p[1] -= (power * (p[1] - g)) / 262144;
                    p[2] -= (power * (p[2] - r)) / 262144;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Moves the winner by alpha/1024 of each gap: alpha 1024 sets it to the color, 512 halves the
     * gap, and integer division truncates toward zero.
     */
    protected void alterSingle(int alpha, int i, int b, int g, int r) {
        int[] n = neurons[i];
        n[0] -= (alpha * (n[0] - b)) / 1024;
        n[1] -= (alpha * (n[1] - g)) / 1024;
        n[2] -= (alpha * (n[2] - r)) / 1024;
    }

    /**
     * Scans all 256 neurons, tracking both the smallest summed gap and the smallest gap minus
     * bias>>12, and returns the latter. Each neuron's freq decays by 1/1024 and that amount is
     * added to its bias, while the strictly closest neuron gets freq +64 and bias -65536 (16 after
     * >>12), so frequent winners lose ground to rarely chosen neurons.
     */
    protected int findWinner(int b, int g, int r) {
        int i, dist, diff, biasDist, betaFreq;
        int bestpos, bestbiaspos, bestD, bestBiasD;
        int[] n;

        // ~(1<<31) is Integer.MAX_VALUE, so the first neuron's gap always replaces it.
        bestD = ~(1 << 31);
        bestBiasD = bestD;
        bestpos = -1;
        bestbiaspos = bestpos;

        for (i = 0; i < 256; i++) {
            n = neurons[i];
            dist = n[0] - b;
            if (dist < 0) {
                dist = -dist;
            }
            diff = n[1] - g;
            if (diff < 0) {
                diff = -diff;
            }
            dist += diff;
            diff = n[2] - r;
            if (diff < 0) {
                diff = -diff;
            }
            dist += diff;
            if (dist < bestD) {
                bestD = dist;
                bestpos = i;
            }
            biasDist = dist - ((bias[i]) >> (12));
            if (biasDist < bestBiasD) {
                bestBiasD = biasDist;
                bestbiaspos = i;
            }
            betaFreq = freq[i] >> 10;
            freq[i] -= betaFreq;
            bias[i] += betaFreq << 10;
        }
        freq[bestpos] += 64;
        bias[bestpos] -= 65536;
        return (bestbiaspos);
    }
}
