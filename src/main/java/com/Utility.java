package com;

import java.io.File;

import javax.swing.Icon;

/** A file's name, shortened where it is long, and its icon, as the file strip shows them ({@link FileEntryPanel}). */
public final class Utility {
	/** The longest name shown whole. */
	static final int SHORT_NAME = 24;

	private Utility() {
	}

	/** The file's own name, or its path for a root. */
	public static String baseName(File file) {
		return file.getName().isEmpty() ? file.getPath() : file.getName();
	}

	/** The name with its middle left out where it is longer than {@link #SHORT_NAME}. */
	public static String abbreviate(String name) {
		if (name.length() <= SHORT_NAME) {
			return name;
		}
		int half = (SHORT_NAME - 3) / 2;
		return name.substring(0, half) + "..." + name.substring(name.length() - half);
	}

	public static Icon iconFor(File file, boolean large) {
		return FileArrays.getIcon(file, large, true);
	}
}
