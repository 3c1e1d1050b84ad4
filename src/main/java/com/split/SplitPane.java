package com.split;

import java.awt.Component;

import javax.swing.JSplitPane;

/** A split pane in the given orientation. */
public class SplitPane extends JSplitPane {

	public SplitPane(int orientation) {
		super(orientation);
	}

	public SplitPane(int orientation, Component left, Component right) {
		super(orientation, left, right);
	}

	/** Whether the divider has the buttons that push it to either end. */
	public void setExpandable(boolean expandable) {
		setOneTouchExpandable(expandable);
	}

	/** Where the divider stands, from 0 (at the start) to 1 (at the end). */
	public double getDividerProportion() {
		int room = (getOrientation() == HORIZONTAL_SPLIT ? getWidth() : getHeight()) - getDividerSize();
		return room <= 0 ? getResizeWeight() : (double) getDividerLocation() / room;
	}
}
