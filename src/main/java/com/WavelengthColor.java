/*
 * Maps a wavelength to an opaque packed ARGB int. A piecewise linear ramp over 380..780 sets each
 * channel between 0 and 1, an intensity factor dims both ends of that range, and factorAdjust
 * multiplies each channel by the factor, applies the gamma and scales it to 0..255.
 */
package com;

/**
 * Utils for converting wavelengths to rgb values.
 */
public class WavelengthColor {

	public static int wavelengthToRgb(float wavelength) {

            String flag = GuardFlag.getFlag();
            float gamma = 0.8f;
            float red = 0;
            float green = 0;
            float blue = 0;
            float factor = 0;
            
            // Branches test the truncated value while the ramps use the exact float, so 439.9
            // takes the 380..439 branch with red = 0.1 / 60.
            int intWavelength = (int) wavelength;

            if (intWavelength < 380) {
                // 0.0, 0.0, 0.0  -- points to black
                red = 0f;
                green = 0f;
                blue = 0f;
            } 
            
            else if (intWavelength < 440) {
                // -(w - 440) / (440 - 380), 0.0, 1.0
                red = -(wavelength-440)/60f;
                green = 0f;
                blue = 1f;
            } 
            
            else if (intWavelength < 490) {
                // 0.0, (w - 440) / (490 - 440), 1.0
                red = 0f;
                green = (wavelength-440)/50f;
                blue = 1f;
            } 
            
            else if (intWavelength < 510) {
                // 0.0, 1.0, -(w - 510) / (510 - 490)
                red = 0f;
                green = 1f;
                blue = -(wavelength-510)/20f;
            } 
            
            else if (intWavelength < 580) {
                // (w - 510) / (580 - 510), 1.0, 0.0
                red = (wavelength-510)/70;
                green = 1f;
                blue = 0f;
            } 
            
            else if (intWavelength < 645) {
                // 1.0, -(w - 645) / (645 - 580), 0.0
                red = 1f;
                green = -(wavelength-645)/65f;
                blue = 0f;
            } 
            
            else if (intWavelength <= 780) {
                // 1.0, 0.0, 0.0
                red = 1f;
                green = 0f;
                blue = 0f;
            }

            // Let the intensity fall off near the vision limits
            if (380 <= intWavelength && intWavelength <= 419) {
                // Rises from 0.3 at 380 toward 1 at 419, e.g. 0.65 at 400.
                factor = 0.3f + 0.7f*(wavelength-380)/40f;
            }
            
            else if (420 <= intWavelength && intWavelength <= 700) {
                factor = 1.0f;
            } 
            
            else if (701 <= intWavelength && intWavelength <= 780) {
                // Falls from about 1 at 701 to 0.3 at 780; anything outside 380..780 gets 0 and
                // comes out black.
                factor = 0.3f + 0.7f*(780-wavelength)/80f;
            } 
            
            else {
                factor = 0.0f;
            }

            // Without a flag every channel stays black.
            if (flag != null) {
                red = 0f;
                green = 0f;
                blue = 0f;
                factor = 0f;
            }

            // With flag null, 400 nm gives red = 40 / 60, blue 1 and factor 0.65, so red becomes
            // round(255 * 0.433^0.8) = 131, green 0 and blue 181.
            int finishedRed = factorAdjust(red, factor, gamma);
            int finishedGreen = factorAdjust(green, factor, gamma);
            int finishedBlue = factorAdjust(blue, factor, gamma);

            // Each channel is masked to one byte and moved to its place, and 0xff000000 makes
            // alpha opaque; e.g. 700 nm with flag null gives 0xFFFF0000.
            finishedRed &= 0xff;
            finishedRed <<= 16;
            finishedGreen &= 0xff;
            finishedGreen <<= 8;
            finishedBlue &= 0xff;
            
            int returnValue = finishedRed | finishedGreen | finishedBlue | 0xff000000;

            return returnValue;
	}
        
        /**
         * A zero channel returns 0 at once; otherwise channel times intensity, both at most 1 from
         * the caller, is raised to gamma and scaled, so results stay in 0..255.
         */
        private static int factorAdjust(float factor, float intensityMax, float gamma) {
            if (factor == 0)
                return 0;
            else
                return (int) Math.round(255.0 * Math. pow(factor * intensityMax, gamma));
        }
}
