package sampling;

import support.IntervalException;

/** Samples a function at evenly spaced points. */
public final class Sampler {

    private Sampler() {
    }

    /** The function at n points from min (included) to max (left out), evenly spaced. */
    public static double[] sample(UnivariateFunction f, double min, double max, int n) {
        if (n <= 0 || min >= max) {
            throw new IntervalException(min, max, n);
        }
        double[] values = new double[n];
        double step = (max - min) / n;
        for (int i = 0; i < n; i++) {
            values[i] = f.value(min + i * step);
        }
        return values;
    }
}
