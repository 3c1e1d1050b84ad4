package unnamed;

import javax.swing.JFrame;

/** The window that shows a main window's document on its own while the main window pauses ({@link MenuPanel}). */
public class ResourceQuery extends JFrame {
	private static final long serialVersionUID = 1L;

	public ResourceQuery() {
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setSize(700, 500);
	}
}
