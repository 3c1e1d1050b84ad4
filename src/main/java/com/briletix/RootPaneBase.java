package com.briletix;

import javax.swing.JFrame;

/** A top-level window of the program. */
public class RootPaneBase extends JFrame {

	public void centerOnScreen() {
		setLocationRelativeTo(null);
	}
}
