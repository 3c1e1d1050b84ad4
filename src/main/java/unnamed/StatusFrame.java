package unnamed;

/**
 * The owner of {@code CallbackRunnable}, which has it bring its buttons up to date. It stands in no
 * file: the files in the build call this one method of it.
 */
interface StatusFrame {
	void updateButtons();
}
