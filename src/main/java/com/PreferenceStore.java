package com;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.prefs.Preferences;

/**
 * The program's settings: values by group and key, kept in the user's preferences.
 */
public final class PreferenceStore {

	private static final Preferences root = Preferences.userNodeForPackage(PreferenceStore.class);
	private static final Map<String, List<ModelSyncListener>> listeners = new HashMap<>();

	private PreferenceStore() {
	}

	private static String read(String group, String key) {
		return root.get(group + '/' + key, null);
	}

	public static void put(String group, String key, Object value) {
		String text;
		if (value instanceof Rectangle) {
			Rectangle r = (Rectangle) value;
			text = r.x + "," + r.y + "," + r.width + "," + r.height;
		} else if (value instanceof Color) {
			text = Integer.toString(((Color) value).getRGB());
		} else if (value != null && !(value instanceof String || value instanceof Boolean || value instanceof Number)) {
			text = XStreamFacade.toXml(value);
		} else {
			text = String.valueOf(value);
		}
		root.put(group + '/' + key, text);
		for (ModelSyncListener listener : new ArrayList<>(listeners.getOrDefault(group + '/' + key, List.of()))) {
			listener.settingChanged();
		}
	}

	/** The listener hears when the value under the group and key is put again. */
	public static void addListener(String group, String key, ModelSyncListener listener) {
		listeners.computeIfAbsent(group + '/' + key, k -> new ArrayList<>()).add(listener);
	}

	/** The listener no longer hears the value under the group and key. */
	public static void removeListener(String group, String key, ModelSyncListener listener) {
		listeners.getOrDefault(group + '/' + key, new ArrayList<>()).remove(listener);
	}

	/** Readies the store: the bindings of Swing's own components are registered. */
	public static void init() {
		ComponentPluginRegistry.install();
	}

	/** Whether components bound to settings write their values into the store. */
	public static boolean isEnabled() {
		return true;
	}

	/** Whether a bound component that cannot take or give its value is reported. */
	public static boolean isDebugEnabled() {
		return true;
	}

	/**
	 * A value of the default's type: a flag, a whole number, a colour, a rectangle, a text, or else
	 * an object kept as XML.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(String group, String key, T defaultValue) {
		if (defaultValue instanceof Boolean) {
			return (T) Boolean.valueOf(get(group, key, ((Boolean) defaultValue).booleanValue()));
		} else if (defaultValue instanceof Integer) {
			return (T) get(group, key, (Integer) defaultValue);
		} else if (defaultValue instanceof Color) {
			return (T) get(group, key, (Color) defaultValue);
		} else if (defaultValue instanceof Rectangle) {
			return (T) get(group, key, (Rectangle) defaultValue);
		} else if (defaultValue == null || defaultValue instanceof String) {
			return (T) get(group, key, (String) defaultValue);
		}
		String text = read(group, key);
		return text != null ? (T) XStreamFacade.readXml(new java.io.ByteArrayInputStream(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) : defaultValue;
	}

	public static String get(String group, String key, String defaultValue) {
		String text = read(group, key);
		return text != null ? text : defaultValue;
	}

	public static boolean get(String group, String key, boolean defaultValue) {
		String text = read(group, key);
		return text != null ? Boolean.parseBoolean(text) : defaultValue;
	}

	public static Integer get(String group, String key, Integer defaultValue) {
		try {
			String text = read(group, key);
			return text != null ? Integer.valueOf(text) : defaultValue;
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static Color get(String group, String key, Color defaultValue) {
		Integer rgb = get(group, key, (Integer) null);
		return rgb != null ? new Color(rgb, true) : defaultValue;
	}

	public static Rectangle get(String group, String key, Rectangle defaultValue) {
		String text = read(group, key);
		String[] parts = text != null ? text.split(",") : new String[0];
		if (parts.length != 4) {
			return defaultValue;
		}
		try {
			return new Rectangle(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
					Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
