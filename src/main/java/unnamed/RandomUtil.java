/*
 * Static wrappers over one shared java.util.Random. Constructing a RandomUtil replaces that
 * generator for every caller, and nextIntBelow throws IllegalArgumentException when ceil is not
 * positive.
 */
package unnamed;

import java.util.Random;

public class RandomUtil {
	static Random rand = new Random();

	public RandomUtil() {
		rand = new Random();
	}

	public static int nextInt() {
		return rand.nextInt();
	}

	public static int nextIntBelow(int ceil) {
		return rand.nextInt(ceil);
	}

	public static Long nextLong() {
		return rand.nextLong();
	}

	public static Float nextFloat() {
		return rand.nextFloat();
	}
}
