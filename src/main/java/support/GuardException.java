package support;

/**
 * Holder of the static counters and flags that the obfuscator threaded through the code,
 * and the unchecked exception type that the guarded code throws, catches and rethrows.
 * Every value starts at zero, under which the callers take their normal path, but the mode and the
 * level: most of their readers set a guard when they are zero, so they start at one.
 */
public class GuardException extends RuntimeException {

	private static int count;

	public GuardException() {
	}

	/** An argument that the computation refuses: the reason and the values that broke it. */
	public GuardException(Object pattern, Object... args) {
		super(pattern + " " + java.util.Arrays.toString(args));
	}
	private static int counter;
	private static int state;
	private static int mode = 1;
	private static int level = 1;
	private static int flag;
	private static int flags;
	private static int code;
	private static int depth;
	private static int slotCount;
	private static int guardCount;
	private static int secondaryCount;

	public static int getCount() {
		return count;
	}

	public static int count() {
		return count;
	}

	public static void setCount(int value) {
		count = value;
	}

	public static int getCounter() {
		return counter;
	}

	public static int readCounter() {
		return counter;
	}

	public static void setCounter(int value) {
		counter = value;
	}

	public static int getState() {
		return state;
	}

	public static int state() {
		return state;
	}

	public static void setState(int value) {
		state = value;
	}

	public static int getMode() {
		return mode;
	}

	public static int getLevel() {
		return level;
	}

	public static int level() {
		return level;
	}

	public static int getFlag() {
		return flag;
	}

	/** A guard of its own: its readers (the master password dialog, the star shapes) take their normal path while it is not 0. */
	private static int checked = 1;

	public static int check() {
		return checked;
	}

	public static int getFlags() {
		return flags;
	}

	public static int getCode() {
		return code;
	}

	public static int code() {
		return code;
	}

	public static int getDepth() {
		return depth;
	}

	public static void setDepth(int value) {
		depth = value;
	}

	public static int getSlotCount() {
		return slotCount;
	}

	public static void setSlotCount(int value) {
		slotCount = value;
	}

	public static int getGuardCount() {
		return guardCount;
	}

	public static void setGuardCount(int value) {
		guardCount = value;
	}

	public static int getSecondaryCount() {
		return secondaryCount;
	}
}
