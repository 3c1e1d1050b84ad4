package unnamed;

import javax.swing.JPanel;

/**
 * The remote file browser of a session. Named by {@link TrackItem} (the browser a tab came from),
 * which only keeps it; the members that its other files call come in with them.
 */
public class FileBrowserPanel2 extends JPanel {
	private static final long serialVersionUID = 1L;
	/** The terminal document whose session the browser shares. */
	com.Document2 document;

	public com.Document2 getRenderer() {
		return document;
	}
}
