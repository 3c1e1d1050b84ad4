/*
 * Computes fractal (fBm-style) noise by summing samples of a source combiner taken at coordinates
 * scaled by lacunarity per octave, each weighted by a per-octave factor precomputed in the
 * constructor. A fractional octave count adds one last partial term.
 */
package com;

public class FractalNoise implements FloatCombiner {

	protected float[] spectralWeights;
	protected float beta;
	protected float lacunarity;
	protected float octaves;
	protected FloatCombiner source;
	
	public FractalNoise(float beta, float lacunarity, float octaves) {
		this(beta, lacunarity, octaves, new MathUtil());
	}
	
	public FractalNoise(float beta, float lacunarity, float octaves, FloatCombiner source) {
		this.beta = beta;
		this.lacunarity = lacunarity;
		this.octaves = octaves;
		this.source = source;
		// One slot more than the whole octaves, so that index (int)octaves exists for the
		// remainder term; octaves 3.5 gives four weights.
		spectralWeights = new float[(int) octaves + 1];
		float frequency = 1.0f;
		for (int i = 0; i <= (int)octaves; i++) {
			// Weight is frequency to the power -beta; with beta 1 and lacunarity 2 the weights are
			// 1, 0.5, 0.25.
			spectralWeights[i] = (float)Math.pow(frequency, -beta);
			frequency *= lacunarity;
		}
	}
	
	public void setSource(FloatCombiner fc) {
		source = fc;
	}
	
	public FloatCombiner getSource() {
		return source;
	}

	@Override
	public float combine(float x, float y) {
		float val = 0;
		// Compute sum over octaves.
		// Offset the coordinates before sampling.
		x = x + 371;
		y = y + 529;
		int i;
		for (i = 0; i < (int) octaves; i++) {
			val += spectralWeights[i] * source.combine(x, y);
			x *= lacunarity;
			y *= lacunarity;
		}
		// Take care of remainder in ``octaves''.
		float remainder = octaves - (int)octaves;
		// With octaves 3.5 the loop adds three full terms and exits with i at 3, then adds 0.5
		// times a fourth sample times spectralWeights[3].
		if (remainder != 0.0) { // ``i'' and spectralWeight[i] are conveniently left
			// over from the loop.
			val += remainder * source.combine(x, y) * spectralWeights[i];
		}
		return val;
	}

}
