package com;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import guard.GuardException;

/**
 * The program's texts by key, and the listeners that want to hear when a key's text changes.
 * A key with no text of its own reads as itself.
 */
public final class Messages {

	private static final Map<String, XmlValueNode> texts = new HashMap<>();
	private static final Map<String, List<Listener2>> listeners = new HashMap<>();
	private static final Map<Component, Object[]> componentKeys = new WeakHashMap<>();
	private static final Map<Component, ComponentHandler> handlers = new WeakHashMap<>();

	private static final List<ComponentHandler> componentHandlers = new ArrayList<>();
	private static final List<ComponentConfigurer> configurers = new ArrayList<>();

	private Messages() {
	}

	/** Starts with no localisation updaters and no configurers. */
	public static void init() {
		componentHandlers.clear();
		configurers.clear();
	}

	/** Puts the texts into components of the handler's class that have no handler of their own; the most specific class's handler wins. */
	public static void register(ComponentHandler handler) {
		componentHandlers.add(handler);
	}

	/** Hands the value of each key shown in a component to the configurer too. */
	public static void install(ComponentConfigurer configurer) {
		configurers.add(configurer);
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

	/** Whether the program's texts are in: until then texts are shown as their keys. */
	public static boolean isEnabled() {
		return !texts.isEmpty();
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

	/** Keeps a listener of any key's text (under no key); no text changes while the program runs yet. */
	public static void register(Listener2 listener) {
		registerListener(null, listener);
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

	/** The component's text follows this key from now on, with the arguments put in. */
	public static void show(Component component, String key, Object... params) {
		componentKeys.put(component, new Object[] {key, params});
		apply(component);
	}

	/** Puts other arguments into the text of the component's key. */
	public static void log(Component component, Object... params) {
		Object[] entry = componentKeys.get(component);
		if (entry != null) {
			show(component, (String) entry[0], params);
		}
	}

	/** Gives the component another key, if it follows one. */
	public static void showWithLevel(Component component, String key, Object... params) {
		if (isEnabled(component)) {
			show(component, key, params);
		}
	}

	public static void refresh(Component component) {
		componentKeys.remove(component);
	}

	public static boolean isEnabled(Component component) {
		return componentKeys.containsKey(component);
	}

	/** Lets the handler put the component's text in, in place of setting a label's or button's text. */
	public static void bind(Component component, ComponentHandler handler) {
		handlers.put(component, handler);
		if (isEnabled(component)) {
			apply(component);
		}
	}

	public static void update(Component component) {
		handlers.remove(component);
	}

	@SuppressWarnings("unchecked")
	private static void apply(Component component) {
		Object[] entry = componentKeys.get(component);
		String key = (String) entry[0];
		Object[] params = (Object[]) entry[1];
		ComponentHandler handler = handlers.get(component);
		if (handler == null) {
			handler = componentHandlers.stream().filter(h -> h.getComponentClass().isInstance(component))
					.min(new ClassSpecificityComparator()).orElse(null);
		}
		configurers.forEach(configurer -> configurer.configure(component, load(key)));
		if (handler != null) {
			handler.handle((JComponent) component, key, load(key), params);
		} else if (component instanceof JLabel) {
			((JLabel) component).setText(format(key, params));
		} else if (component instanceof AbstractButton) {
			((AbstractButton) component).setText(format(key, params));
		}
	}

	/** The client property under which a button keeps the key of its tool tip. */
	static final String TOOL_TIP_KEY = Messages.class.getName() + ".toolTip";

	private static GuardException[] flags;

	/** An obfuscator guard: the tool tip decorator reads every tool tip while it is unset. */
	public static GuardException[] flags() {
		return flags;
	}

	private static support.GuardException[] guards;

	/** An obfuscator guard: the tool tip manager reads every tool tip while it is unset. */
	public static support.GuardException[] getGuards() {
		return guards;
	}

	/** Lays the component out again and repaints it. */
	public static void relayout(JComponent component) {
		if (component != null) {
			component.revalidate();
			component.repaint();
		}
	}
}
