package m;

/**
 * Holder of the static counters that the obfuscator threaded through the code.
 * Every value starts where the callers take their normal path: zero, but the state at one (the
 * similarity metric sets its blocking key only while it is zero).
 */
public class GuardException {

	private static int count;
	private static int counter;
	private static int state = 1;
	private static int code;

	public static int getCount() {
		return count;
	}

	public static void setCount(int value) {
		count = value;
	}

	public static int getCounter() {
		return counter;
	}

	public static void setCounter(int value) {
		counter = value;
	}

	public static int getState() {
		return state;
	}

	public static int getCode() {
		return code;
	}
}
