package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The client's user interface set-up. Only the part that the files in the build call stands yet:
 * its fonts and colours, and a program of its own takes the system look and feel, on the event
 * thread, before it opens its window.
 */
public class SwingUiSetup {

	/** The client's fonts and colours: its own font files are not in the tree, so its fonts are Java's. */
	public static Font defaultFont = new Font(Font.DIALOG, Font.PLAIN, 12);
	public static Font bodyFont = defaultFont;
	public static Font tabFont = defaultFont;
	public static Color backgroundColor = Color.WHITE;

	public static void invokeOnEventThread() {
		if (SwingUtilities.isEventDispatchThread()) {
			useSystemLookAndFeel();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(SwingUiSetup::useSystemLookAndFeel);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	private static void useSystemLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
