package unnamed;

/** Tells, in a command line, which characters a backslash escapes. */
class EscapeScanner {
	final String text;

	EscapeScanner(String text) {
		this.text = text;
	}

	/** Whether an odd number of backslashes stands right before the character. */
	boolean isEscaped(int index) {
		int backslashes = 0;
		for (int i = index - 1; i >= 0 && text.charAt(i) == '\\'; i--) {
			backslashes++;
		}
		return backslashes % 2 == 1;
	}
}
