package unnamed;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The client's user interface set-up. Only the part that the files in the build call stands yet:
 * a program of its own takes the system look and feel, on the event thread, before it opens its
 * window.
 */
public class SwingUiSetup {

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
