package com;

import java.awt.event.KeyEvent;

/**
 * The hotkeys of the image editor's tool bar and of the editing fields.
 */
public final class KeyBindings {

	public static final HotkeyData OPEN = new HotkeyData(true, false, false, KeyEvent.VK_O);
	public static final HotkeyData SAVE = new HotkeyData(true, false, false, KeyEvent.VK_S);
	public static final HotkeyData DISCARD = new HotkeyData(true, false, false, KeyEvent.VK_R);
	public static final HotkeyData ROTATE = new HotkeyData(true, false, false, KeyEvent.VK_T);
	public static final HotkeyData ZOOM_IN = new HotkeyData(true, false, false, KeyEvent.VK_ADD);
	public static final HotkeyData ZOOM_IN_ALTERNATE = new HotkeyData(true, false, false, KeyEvent.VK_EQUALS);
	public static final HotkeyData ZOOM_OUT = new HotkeyData(true, false, false, KeyEvent.VK_SUBTRACT);
	public static final HotkeyData CROP = new HotkeyData(true, false, false, KeyEvent.VK_K);
	public static final HotkeyData COMMIT_EDIT = new HotkeyData(false, false, false, KeyEvent.VK_ENTER);
	public static final HotkeyData CANCEL_EDIT = new HotkeyData(false, false, false, KeyEvent.VK_ESCAPE);

	private KeyBindings() {
	}
}
