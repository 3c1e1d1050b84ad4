package com;

/**
 * The light filter that owns the bump shape {@link AlphaCurve} and the lights
 * {@link OrthographicCamera} and {@link PerspectiveCamera}. The filter itself stands in no file;
 * only the shape that its parts read stands here.
 */
public class FilterMode {
	/** The bump shape, 1 to 5 ({@link AlphaCurve}); any other value leaves the bumps as they are. */
	int bumpShape;

	static int typeOf(FilterMode mode) {
		return mode.bumpShape;
	}
}
