package com;

/** Holder of the file chooser's obfuscator guard; it starts at 0, under which its readers take their normal path. */
class ChooserSettings {
	private static int flag;

	static int getFlag() {
		return flag;
	}

	/** How many file chooser dialogs were made. */
	private static int settingsVersion;

	static int getSettingsVersion() {
		return settingsVersion;
	}

	static void setSettingsVersion(int version) {
		settingsVersion = version;
	}
}
