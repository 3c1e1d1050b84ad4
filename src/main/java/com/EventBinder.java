package com;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/** Hot keys: a key handler run when its key is pressed anywhere in a component's window. */
public final class EventBinder {
	private EventBinder() {
	}

	/** Runs the handler when the key is pressed in the owner's window, with the key's event coming from the component. */
	public static void bind(JComponent owner, JComponent component, HotkeyData key, KeyHandler handler) {
		Object name = new Object();
		owner.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(key.toKeyStroke(), name);
		owner.getActionMap().put(name, new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				handler.handleKey(new KeyEvent(component, KeyEvent.KEY_PRESSED, e.getWhen(), key.getModifiers(),
						key.getKeyCode(), KeyEvent.CHAR_UNDEFINED));
			}
		});
	}

	/** Closes the owner's window when the key is pressed in it. */
	/** The handler hears the hotkey while the component has the focus. */
	public static void bind(JComponent component, HotkeyData key, KeyHandler handler) {
		bind(component, component, key, handler);
	}

	public static void bind(JComponent owner, HotkeyData key) {
		bind(owner, owner, key, e -> SwingUtilities.getWindowAncestor(owner).dispose());
	}

	/** The hot keys bound to buttons inside the owner act only while the filter accepts the owner. */
	public static void bind(JComponent owner, ComponentFilter filter) {
		owner.putClientProperty(ComponentFilter.class, filter);
	}
}
