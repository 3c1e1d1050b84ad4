package unnamed;

import javax.swing.JPanel;

/**
 * The picker of a selection dialog ({@code SelectionDialog}). Only its obfuscator guard stands
 * yet, which starts at 0: the file picker of {@link DialogListener} then starts in the folder last
 * chosen.
 */
public class ItemPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;
	private static int mode;

	public static int getMode() {
		return mode;
	}

	public static void setMode(int value) {
		mode = value;
	}
}
