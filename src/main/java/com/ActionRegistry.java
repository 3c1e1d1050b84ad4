package com;

/** The classes of the program's own look-and-feel delegates that its controls make for themselves. */
public final class ActionRegistry {
	/** The tri-state check box's delegate. */
	public static Class<?> defaultUi = TriStateCheckBoxUI.class;
	/** The themed tool tip's delegate. */
	public static Class<?> toolTipUi = RoundedToolTipUI.class;

	/** Makes every window's controls take their delegates again, as after a change of look. */
	public static void trigger() {
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			javax.swing.SwingUtilities.updateComponentTreeUI(window);
		}
	}

	private ActionRegistry() {
	}
}
