package com.briletix;

import javax.swing.JFrame;
import javax.swing.JRootPane;

/** A top-level window of the program, whose root pane draws its title bar and buttons. */
public class RootPaneBase extends JFrame {

	public RootPaneBase() {
		setUndecorated(true);
		getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
	}

	@Override
	protected JRootPane createRootPane() {
		return new AppRootPane();
	}

	public void centerOnScreen() {
		setLocationRelativeTo(null);
	}
}
