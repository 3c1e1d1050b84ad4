package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * The client's user interface set-up. Only the part that the files in the build call stands yet:
 * its fonts and colours (set by {@code FontLoader}), and a program of its own takes the system look and feel, on the event
 * thread, before it opens its window.
 */
public class SwingUiSetup {

	/** The client's fonts and colours: its own font files are not in the tree, so its fonts are Java's. */
	public static Font defaultFont = new Font(Font.DIALOG, Font.PLAIN, 12);
	public static Font bodyFont = defaultFont;
	public static Font tabFont = defaultFont;
	public static Color backgroundColor = Color.WHITE;
	/** The background of a selected row in the client's settings tables. */
	public static Color gridColor = new Color(210, 225, 245);
	/** The background of a list entry under the pointer, and the colour of quiet buttons' text. */
	public static Color selectionColor = gridColor, foregroundColor = new Color(90, 90, 90);
	/** The family of the client's fonts, and the fonts in their sizes, as {@code FontLoader} sets them. */
	public static String appTitle;
	public static Font largeFont = defaultFont, mediumFont = defaultFont, hugeFont = defaultFont,
			tableFont = defaultFont, menuFont = defaultFont, tooltipFont = defaultFont, listFont = defaultFont,
			captionFont = defaultFont, codeFont = defaultFont, footerFont = defaultFont, dialogFont = defaultFont,
			iconFont = defaultFont, fallbackFont = defaultFont, emphasisFont = defaultFont,
			headingFont = defaultFont, smallFont = defaultFont, boldFont = defaultFont, italicFont = defaultFont,
			titleFont = defaultFont, monoFont = defaultFont, labelFont = defaultFont, buttonFont = defaultFont;

	/** This run of the client, by its start time (a colour scheme's random seed). */
	public static long sessionId = System.currentTimeMillis();

	/** Makes the font the one of every Swing control that is made from now on. */
	public static void applyFont(Font font) {
		FontUIResource resource = new FontUIResource(font);
		UIDefaults defaults = UIManager.getDefaults();
		for (Object key : Collections.list(defaults.keys())) {
			if (defaults.get(key) instanceof FontUIResource) {
				UIManager.put(key, resource);
			}
		}
	}

	/** Puts the client's font, as its start chose it, into every Swing control made from now on. */
	public void initialize() {
		applyFont(defaultFont);
	}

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
