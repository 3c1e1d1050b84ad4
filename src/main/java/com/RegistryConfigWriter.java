package com;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Writes the start-up settings that a launched copy of the program reads ({@link ExecutableLauncher}):
 * what to open and where its window stands, as a properties file beside the system's temporary
 * files, which the launcher deletes once the copy has started. Its guard is on: the normal path.
 */
public class RegistryConfigWriter {
	private static boolean enabled = true;

	public static boolean isEnabled() {
		return enabled;
	}

	public static File createConfigFile(String source, String prefix, String target, String executable, String suffix,
			int x, int y, int width, int height, File[] files, boolean flag) throws IOException {
		Properties settings = new Properties();
		settings.setProperty("source", source);
		settings.setProperty("prefix", prefix);
		settings.setProperty("target", target);
		settings.setProperty("executable", executable);
		settings.setProperty("suffix", suffix);
		settings.setProperty("bounds", x + "," + y + "," + width + "," + height);
		StringBuilder names = new StringBuilder();
		for (File file : files != null ? files : new File[0]) {
			names.append(names.length() > 0 ? File.pathSeparator : "").append(file.getAbsolutePath());
		}
		settings.setProperty("files", names.toString());
		settings.setProperty("flag", Boolean.toString(flag));
		File config = File.createTempFile("launch", ".properties");
		try (OutputStream out = new FileOutputStream(config)) {
			settings.store(out, null);
		}
		return config;
	}
}
