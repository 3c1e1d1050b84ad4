package com;

import javax.swing.JPopupMenu;

/** A context menu, as {@link MenuBuilder} makes it. */
public class ContextMenu extends JPopupMenu {

	private static String label;

	/** An obfuscator guard: the menu bar's look takes its normal path while it is unset. */
	public static String label() {
		return label;
	}

	/** How far the menu's items stand below its top edge: the height of its border. */
	public int getVerticalOffset() {
		return getInsets().top;
	}
}
