package unnamed;

/**
 * The owner of {@code CallbackRunnable}, which has it bring its buttons up to date. It stands in no
 * file: the files in the build call this one method of it, and the version record reads its guard.
 */
interface StatusFrame {
	void updateButtons();

	/** The obfuscator's guard that the version record reads; unset, so its reader takes its normal path. */
	static int[] getSavedInts() {
		return null;
	}
}
