package com;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

/**
 * A field that takes a hotkey: the keys pressed while it has the focus ({@link KeyStateTracker})
 * give its hotkey, the modifiers held and the last other key, and its text shows it (Ctrl+Shift+K).
 * It stands in no file: it is written from its key listener and its text listener
 * ({@code StateChangeHandler}), which refreshes it while it shows a hotkey.
 */
public class KeyTracker extends JTextField {
	private static final long serialVersionUID = 1L;

	private final List<Integer> pressedKeys = new ArrayList<>();
	private boolean controlDown;
	private boolean altDown;
	private boolean shiftDown;
	private Integer lastKeyCode;

	public KeyTracker() {
		setEditable(false);
		addKeyListener(new KeyStateTracker(this));
	}

	/** The hotkey taken last: the modifiers held and the key, or none while only modifiers were pressed. */
	public HotkeyData getHotkey() {
		return new HotkeyData(controlDown, altDown, shiftDown, lastKeyCode);
	}

	boolean isActive() {
		return controlDown || altDown || shiftDown || lastKeyCode != null;
	}

	void refresh() {
		setText(InputModifiers.describe(getHotkey()));
	}

	/** A first key is pressed while none is held: the hotkey taken before is dropped. */
	void beginKeySequence() {
		controlDown = altDown = shiftDown = false;
		lastKeyCode = null;
	}

	void keysChanged() {
		refresh();
	}

	static List<Integer> getPressedKeys(KeyTracker tracker) {
		return tracker.pressedKeys;
	}

	static void setControlDown(KeyTracker tracker, boolean down) {
		tracker.controlDown = down;
	}

	static void setAltDown(KeyTracker tracker, boolean down) {
		tracker.altDown = down;
	}

	static void setShiftDown(KeyTracker tracker, boolean down) {
		tracker.shiftDown = down;
	}

	static void setLastKeyCode(KeyTracker tracker, Integer keyCode) {
		tracker.lastKeyCode = keyCode;
	}
}
