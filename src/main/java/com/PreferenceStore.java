package com;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.prefs.Preferences;

/**
 * The program's settings: values by group and key, kept in the user's preferences.
 */
public final class PreferenceStore {

	private static final Preferences root = Preferences.userNodeForPackage(PreferenceStore.class);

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
		} else {
			text = String.valueOf(value);
		}
		root.put(group + '/' + key, text);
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
