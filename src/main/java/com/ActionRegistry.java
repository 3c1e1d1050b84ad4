package com;

/** The classes of the program's own look-and-feel delegates that its controls make for themselves. */
public final class ActionRegistry {
	/** The tri-state check box's delegate. */
	public static Class<?> defaultUi = TriStateCheckBoxUI.class;
	/** The themed tool tip's delegate. */
	public static Class<?> toolTipUi = RoundedToolTipUI.class;

	private ActionRegistry() {
	}
}
