package com;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a mask of stretched pixels along one side of an image into the intervals that cover it.
 */
public final class BitMasks {

	private BitMasks() {
	}

	/**
	 * One interval for each run of equal bits: a run of true bits is stretched, a run of false
	 * bits is fixed (enabled).
	 */
	public static List<NinePatchInterval> toBits(boolean[] mask) {
		List<NinePatchInterval> intervals = new ArrayList<>();
		int start = 0;
		for (int i = 1; i <= mask.length; i++) {
			if (i == mask.length || mask[i] != mask[start]) {
				intervals.add(new NinePatchInterval(start, i - 1, !mask[start]));
				start = i;
			}
		}
		return intervals;
	}
}
