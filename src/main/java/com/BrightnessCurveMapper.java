/*
 * Maps a brightness clamped to 0..1 linearly onto wavelengths 380 to 780 and returns their RGB
 * color; 0.5 gives 580.
 */
package com;

public class BrightnessCurveMapper implements BrightnessCurve
{
	public int lookup(float brightnessFraction)
	{
		final float brightness = MathUtils.clamp(brightnessFraction, 0f, 1f);
		final float wavelength = 380f + 400f * brightness;
		return WavelengthColor.wavelengthToRgb(wavelength);
	}
}
