package com;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

/**
 * The program's texts by key, and the listeners that want to hear when a key's text changes.
 * A key with no text of its own reads as itself.
 */
public final class Messages {

	private static final Map<String, String> texts = new HashMap<>();
	private static final Map<String, List<Listener2>> listeners = new HashMap<>();

	private Messages() {
	}

	public static String getText(String key) {
		String text = texts.get(key);
		return text != null ? text : key;
	}

	public static void registerListener(String key, Listener2 listener) {
		listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
	}

	/** Sets the tool tips of the component's tool bar buttons from their keys again. */
	public static void localize(Component component) {
		if (component instanceof AbstractButton && ((AbstractButton) component).getClientProperty(TOOL_TIP_KEY) != null) {
			AbstractButton button = (AbstractButton) component;
			button.setToolTipText(getText((String) button.getClientProperty(TOOL_TIP_KEY)));
		}
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				localize(child);
			}
		}
	}

	/** The client property under which a button keeps the key of its tool tip. */
	static final String TOOL_TIP_KEY = Messages.class.getName() + ".toolTip";
}
