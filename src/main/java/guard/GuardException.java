package guard;

/**
 * Holder of the static counters and flags that the obfuscator threaded through the code,
 * and the unchecked exception type that the guarded code catches and rethrows.
 * Every value starts at zero, under which the callers take their normal path.
 */
public class GuardException extends RuntimeException {

	private static int count;
	private static int counter;
	private static int state;
	private static int flag;
	private static int status;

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

	public static int flag() {
		return flag;
	}

	public static int status() {
		return status;
	}
}
