package unnamed;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The client's user interface set-up. Only the part that the files in the build call stands yet:
 * a program of its own sets up its look and feel on the event thread before it opens its window.
 */
public class SwingUiSetup {

	public void initialize() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void invokeOnEventThread() {
		try {
			SwingUtilities.invokeAndWait(() -> new SwingUiSetup().initialize());
		} catch (InterruptedException | InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
