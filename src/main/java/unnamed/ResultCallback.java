package unnamed;

/** Hears the text written to a {@link ListeningPrintStream}, as the log window ({@link LogWindow}) does. */
public interface ResultCallback {
	void onResult(ListeningPrintStream stream, String text);
}
