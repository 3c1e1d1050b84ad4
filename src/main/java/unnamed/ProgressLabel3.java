package unnamed;

/**
 * A progress label ({@link ProgressLabel4}) whose text is given with its value, as a gauge of
 * {@link LabeledFieldPanel} shows it. It also holds the obfuscator guard that the progress label's
 * painting reads; unset (0), the bar is drawn under its track's veil.
 */
public class ProgressLabel3 extends ProgressLabel4 {
	private static final long serialVersionUID = 1L;

	public static int getOffset() {
		return 0;
	}

	public void setProgress(float progress, String display) {
		setProgress(progress);
		setText(display);
	}
}
