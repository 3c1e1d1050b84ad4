package com;

/**
 * Applies the function selected by a mode to a value.
 */
public class ModeScaleFunction implements ScaleFunction {
	/**
	 * The applied mode function
	 */
	private int mode;

	/**
	 * Creates the function for the given mode.
	 *
	 * @param mode Mode to use
	 */
	public ModeScaleFunction(final int mode) {
		this.mode = mode;
	}

	/**
	 * Applies the mode's function to the passed floating point number.
	 *
	 * @param input Passed number
	 * @return Modified number.
	 */
	@Override
	public float scale(final float input) {
		switch (this.mode) {
			case 1:
				return (float) Math.sin(input);
			case 2:
				return (float) Math.cos(input);
			case 3:
				return (float) Math.tan(input);
			case -4:
				return input * input;
			case 4:
				return (float) Math.sqrt(input);
			case -1:
				return (float) Math.asin(input);
			case -2:
				return (float) Math.acos(input);
			case -3:
				return (float) Math.atan(input);
			default:
				return input;
		}
	}
}
