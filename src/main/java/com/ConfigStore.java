package com;

import java.awt.event.KeyEvent;

/** The keys that press a focused button of the custom controls ({@link ToggleKeyAdapter}): Space, or Enter. */
public final class ConfigStore {
	public static final HotkeyData ACTIVATE_KEY = new HotkeyData(false, false, false, KeyEvent.VK_SPACE);
	public static final HotkeyData ALTERNATE_ACTIVATE_KEY = new HotkeyData(false, false, false, KeyEvent.VK_ENTER);

	private ConfigStore() {
	}
}
