package com;

import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;

/**
 * A tab pane whose tabs are either attached to the content below them or stand apart from it.
 */
public class TabPane extends JTabbedPane {

	public TabPane(int tabPlacement) {
		super(tabPlacement);
	}

	/** The index of the tab at the point, or -1. */
	public int indexAt(Point p) {
		return indexAtLocation(p.x, p.y);
	}

	public void setTabMode(Mode2 mode) {
		setBorder(mode == Mode2.attached ? null : BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}
}
