package com;

public class BrightnessCurveMapper implements BrightnessCurve
{
	public int mapFraction(float brightnessFraction)
	{
		final float brightness = MathUtil2.clamp(brightnessFraction, 0f, 1f);
		final float wavelength = 380f + 400f * brightness;
		return WavelengthColor.wavelengthToRgb(wavelength);
	}
}
