package transform;

import sampling.UnivariateFunction;
import support.EvaluationException;
import support.GuardException;
import support.IntervalException;

public interface Transformer {

	/**
	 * Performs the transformation on the given real data set.
	 *
	 * @param f Real data set to be transformed.
	 * @param type Type of transform (forward, inverse).
	 * @return the transformed data.
	 * @throws GuardException if the length of {@code f} is not supported by the transform.
	 */
	double[] transform(double[] f, Direction type)
		throws GuardException;

	/**
	 * Returns the (forward, inverse) transform of the specified
	 * real function, sampled on the specified interval.
	 *
	 * @param f Function to be sampled and transformed.
	 * @param min Lower bound for sampling.
	 * @param max Upper bound for sampling.
	 * @param n Number of sampling points.
	 * @param type Type of transform (forward, inverse).
	 * @return the transformed data.
	 * @throws IntervalException if the sampling interval is invalid.
	 * @throws GuardException if {@code n} is not supported by the transform.
	 * @throws EvaluationException if the function cannot be evaluated.
	 */
	double[] transform(UnivariateFunction f,
						  double min, double max, int n, Direction type)
		throws IntervalException, EvaluationException,
		GuardException;
}
