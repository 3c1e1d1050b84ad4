package support;

/** An interval or a number of points that a sampling refuses. */
public class IntervalException extends IllegalArgumentException {

    public IntervalException(double min, double max, int n) {
        super("[" + min + ", " + max + "] " + n);
    }
}
