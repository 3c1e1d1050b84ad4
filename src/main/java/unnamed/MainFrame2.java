package unnamed;

/**
 * The owner of {@code TaskRunner4}, which has it start its tasks. It stands in no file: the files
 * in the build call this one method of it.
 */
interface MainFrame2 {
	void startTasks();
}
