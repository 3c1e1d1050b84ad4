/*
 * Combines two values as one minus the absolute distance between them.
 */
package com;

public class InvertedDistanceFalloff implements FloatCombiner {

	@Override
	public float combine(float d, float r) {
		return 1 - Math.abs(MathUtil.distance(d, r));
	}

}
