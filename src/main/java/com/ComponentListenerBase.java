package com;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Hears a window both as a window and as a component ({@code ListenerBinder} adds it as both):
 * every event, a window's included, comes to {@link #onComponentEvent}.
 */
public abstract class ComponentListenerBase implements ComponentListener, WindowListener {

	public abstract void onComponentEvent(ComponentEvent event);

	@Override
	public void componentResized(ComponentEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void componentShown(ComponentEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowOpened(WindowEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowClosing(WindowEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowClosed(WindowEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowIconified(WindowEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowDeiconified(WindowEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowActivated(WindowEvent e) {
		onComponentEvent(e);
	}

	@Override
	public void windowDeactivated(WindowEvent e) {
		onComponentEvent(e);
	}
}
