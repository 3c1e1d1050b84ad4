/*
 * Takes two floats and returns a single combined float.
 */
package com;

public interface FloatCombiner {
    float combine(float a, float b);
}
