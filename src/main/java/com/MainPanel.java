package com;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/** A panel of a group ({@link ItemSelectionModel3}): open while it is shown. */
public class MainPanel extends JPanel {
	public MainPanel(LayoutManager layout) {
		super(layout);
	}

	public boolean isOpen() {
		return isShowing();
	}
}
