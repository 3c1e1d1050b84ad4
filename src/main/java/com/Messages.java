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

	private static final Map<String, XmlValueNode> texts = new HashMap<>();
	private static final Map<String, List<Listener2>> listeners = new HashMap<>();

	private Messages() {
	}

	public static String getText(String key) {
		XmlValueNode value = texts.get(key);
		String text = value != null ? value.getDefaultText() : null;
		return text != null ? text : key;
	}

	/** The key's text with the arguments put in, as String.format does. */
	public static String format(String key, Object... args) {
		return String.format(getText(key), args);
	}

	/** Whether the key has a text of its own. */
	public static boolean contains(String key) {
		return texts.containsKey(key);
	}

	/** The mnemonic of the key's text, or null. */
	public static Character toCharacter(String key) {
		XmlValueNode value = texts.get(key);
		return value != null ? value.getSeparator() : null;
	}

	/** The key's value with its texts and tool tips, or null. */
	public static XmlValueNode load(String key) {
		return texts.get(key);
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
