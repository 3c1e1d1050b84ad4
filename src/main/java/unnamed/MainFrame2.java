package unnamed;

/**
 * The owner of {@code TaskRunner4}, which has it start its tasks. It stands in no file: the files
 * in the build call this one method of it. It also holds an obfuscator guard array, set: the
 * download poller ({@code PollingTask4}) keeps polling while it is set.
 */
interface MainFrame2 {
	int[] FLAGS = new int[0];

	void startTasks();

	static int[] getFlags() {
		return FLAGS;
	}
}
