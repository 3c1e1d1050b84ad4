package transform;

import complex.Complex;
import errors.LocalizedFormat;
import numeric.PowerOfTwo;
import support.GuardException;

/** The fast Fourier transform of real data whose length is a power of two (radix 2, in place). */
public class AppException {
    private final Normalization normalization;

    public AppException(Normalization normalization) {
        this.normalization = normalization;
    }

    public Complex[] transform(double[] f, Direction type) {
        int n = f.length;
        if (!PowerOfTwo.isPowerOfTwo(n)) {
            throw new GuardException(LocalizedFormat.NOT_POWER_OF_TWO_CONSIDER_PADDING, n);
        }
        double[] re = f.clone();
        double[] im = new double[n];
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        double sign = type == Direction.FORWARD ? -1 : 1;
        for (int len = 2; len <= n; len <<= 1) {
            double angle = sign * 2 * Math.PI / len;
            for (int start = 0; start < n; start += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = start + k;
                    int b = a + len / 2;
                    double tr = re[b] * wr - im[b] * wi;
                    double ti = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
        double scale = normalization == Normalization.UNITARY ? 1 / Math.sqrt(n) : type == Direction.INVERSE ? 1.0 / n : 1;
        Complex[] result = new Complex[n];
        for (int i = 0; i < n; i++) {
            result[i] = new Complex(re[i] * scale, im[i] * scale);
        }
        return result;
    }
}
