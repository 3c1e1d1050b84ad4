package com;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import javax.swing.JLayeredPane;

/** Keeps a popup layer as large as its layered pane when the window is maximized or restored. */
class WindowStateHandler implements WindowStateListener {

	final GlassLayer layer;
	final JLayeredPane layeredPane;

	WindowStateHandler(GlassLayer layer, JLayeredPane layeredPane) {
		this.layer = layer;
		this.layeredPane = layeredPane;
	}

	@Override
	public void windowStateChanged(WindowEvent e) {
		layer.setBounds(0, 0, layeredPane.getWidth(), layeredPane.getHeight());
		layer.revalidate();
	}
}
