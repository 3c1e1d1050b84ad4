package unnamed;

/** Takes the lines of a task's log, as a log dialog shows them ({@link ImportLogDialog}). */
public interface LineSink {
	void appendLog(String line);
}
