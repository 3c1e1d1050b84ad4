package sampling;

/** A function of one real variable. */
public interface UnivariateFunction {
    double value(double x);
}
