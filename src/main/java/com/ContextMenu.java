package com;

import javax.swing.JPopupMenu;

/** A context menu, as {@link MenuBuilder} makes it. */
public class ContextMenu extends JPopupMenu {

	/** How far the menu's items stand below its top edge: the height of its border. */
	public int getVerticalOffset() {
		return getInsets().top;
	}
}
