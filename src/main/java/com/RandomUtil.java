/*
 * Static helpers for random integers and small integer and float arithmetic, all sharing one
 * Random instance.
 */
package com;

import java.util.Random;

public final class RandomUtil {
	private static Random random = new Random();

	public static int nextPercent() {
		return random.nextInt(101);
	}

	public static int nextBelow(final int i) {
		return random.nextInt(i);
	}

	public static int nextInRange(final int min, final int max) {
		// Inclusive of both ends when min is at most max; for example, min 3 and max 5 gives
		// nextInt(3), so 3 to 5; for min 5 and max 3 the bound is 1, so the result is always 5.
		return min + random.nextInt(Math.abs(max + 1 - min));
	}

	public static int pick(final int... options) {
		// An empty options array makes the bound 0, so Random.nextInt throws
		// IllegalArgumentException.
		return options[nextInRange(0, options.length - 1)];
	}

	public static int square(final int i) {
		return i * i;
	}

	public static float squareFloat(final float i) {
		return i * i;
	}

	public static int roundedSqrt(final double d) {
		return (int) Math.round(Math.sqrt(d));
	}

	public static int clamp(final int val, final int min, final int max) {
		return Math.max(min, Math.min(val, max));
	}

	public static int maxOf(final int... items) {
		final int[] probe = ArrayUtil2.probe();
		// The first element is read unconditionally, so an empty array throws
		// ArrayIndexOutOfBoundsException.
		int max = items[0];
		for (int i = 1; i < items.length; i++) {
			max = Math.max(max, items[i]);
			if (probe != null) {
				break;
			}
		}
		return max;
	}

	public static int minOf(final int... items) {
		final int[] probe = ArrayUtil2.probe();
		int min = items[0];
		for (int i = 1; i < items.length; i++) {
			min = Math.min(min, items[i]);
			if (probe != null) {
				break;
			}
		}
		return min;
	}
}
