package com;

import javax.swing.JSeparator;

/** A line between two groups of a panel; 0 lays it across, 1 down. */
public class FillerPanel extends JSeparator {
	public FillerPanel(int orientation) {
		super(orientation);
	}
}
