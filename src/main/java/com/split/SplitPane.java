package com.split;

import javax.swing.JSplitPane;

/** A split pane in the given orientation. */
public class SplitPane extends JSplitPane {

	public SplitPane(int orientation) {
		super(orientation);
	}
}
