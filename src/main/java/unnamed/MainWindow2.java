package unnamed;

import javax.swing.JFrame;

/**
 * The desktop client's main window. Only its frame stands yet, as the about dialog takes it for
 * its owner; the tabs, menus and texts that its other callers use come in with them.
 */
public class MainWindow2 extends JFrame {
	private static final long serialVersionUID = 1L;
}
